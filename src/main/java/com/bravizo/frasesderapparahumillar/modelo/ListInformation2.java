/*
 * Holds one row of the category 4 and 5 dialog lists: title, subtitle and icon, set once by the
 * constructor. MainActivity builds these from parallel resource arrays for ListAdapter2.
 */
package com.bravizo.frasesderapparahumillar.modelo;

/**
 * Informacion de cada elemento de las listas 4 y 5
 */

public class ListInformation2 {

    private String titulo;
    private String subtitulo;
    /**
     * Drawable resource id taken from TypedArray.getResourceId; it is 0 when the icon array had no
     * resource at that index.
     */
    private int icono;

    public ListInformation2(String titulo, String subtitulo, int icono) {
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.icono = icono;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public int getIcono() {
        return icono;
    }
}
