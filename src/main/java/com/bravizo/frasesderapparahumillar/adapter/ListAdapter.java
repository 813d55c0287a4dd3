/*
 * Fills list rows from ListInformation items. The constructor hands the item list and row layout
 * to ArrayAdapter, and getView builds one row per position from that layout, copying the item's
 * title, subtitle and icon into it.
 */
package com.bravizo.frasesderapparahumillar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravizo.frasesderapparahumillar.R;
import com.bravizo.frasesderapparahumillar.modelo.ListInformation;

import java.util.List;

/**
 * Esta clase hace de adaptador para clase de informacion
 */

public class ListAdapter extends ArrayAdapter<ListInformation> {
    public ListAdapter(Context context, List<ListInformation> lista_informacion) {
        // This is the same layout resource that getView inflates itself.
        super(context, R.layout.list_elements,lista_informacion);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new row view is inflated on every call, whatever convertView holds.
        View vista_item = inflater.inflate(R.layout.list_elements, null);

        TextView titulo = vista_item.findViewById(R.id.txt_titulo);
        TextView subtitulo = vista_item.findViewById(R.id.txt_subtitulo);
        ImageView icono = vista_item.findViewById(R.id.image_lista);

        titulo.setText(getItem(position).getTitulo());
        subtitulo.setText(getItem(position).getSubtitulo());
        // getIcono has to return a drawable resource id, since setImageResource loads the image
        // from that id.
        icono.setImageResource(getItem(position).getIcono());

        return vista_item;
    }
}
