/*
 * Shows ListInformation2 items in the same row layout as ListAdapter. The constructor gives
 * ArrayAdapter the list, and getView inflates a fresh row for each position and copies that item's
 * title, subtitle and icon into its views.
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
import com.bravizo.frasesderapparahumillar.modelo.ListInformation2;

import java.util.List;

public class ListAdapter2 extends ArrayAdapter<ListInformation2> {

    public ListAdapter2(Context context, List<ListInformation2> lista_informacion) {
        super(context, R.layout.list_elements,lista_informacion);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The parent is not passed to inflate, so the row is built without being attached to the
        // list.
        View vista_item = inflater.inflate(R.layout.list_elements, null);

        TextView titulo = vista_item.findViewById(R.id.txt_titulo);
        TextView subtitulo = vista_item.findViewById(R.id.txt_subtitulo);
        ImageView icono = vista_item.findViewById(R.id.image_lista);

        titulo.setText(getItem(position).getTitulo());
        subtitulo.setText(getItem(position).getSubtitulo());
        // The icon value is used as a drawable resource id, not as an image object.
        icono.setImageResource(getItem(position).getIcono());

        return vista_item;
    }
}
