/*
 * Holds one entry of lists 1 to 3: title, subtitle, phrase, author and icon. All are set once by
 * the constructor, and getters exist only for title, subtitle and icon.
 */
package com.bravizo.frasesderapparahumillar.modelo;

/**
 * Informacion de cada frase de las listas 1-3
 */

public class ListInformation {

    private String titulo;
    private String subtitulo;
    private String frase;
    private String autor;
    private int icono;

    public ListInformation(String titulo, String subtitulo, String frase, String autor, int icono) {
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.frase = frase;
        this.autor = autor;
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
