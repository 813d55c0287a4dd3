/*
 * Shows one entry of the fifth set (a title, a phrase and an image loaded from a URL) and shares
 * it as plain text. getInstance puts the index into the arguments, onCreateView binds the views,
 * and onStart hands the index to actualizarVista. That method fills the texts, starts the image
 * load and attaches the share listener.
 */
package com.bravizo.frasesderapparahumillar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

public class DetailFragmentFrases5 extends Fragment {

    private ImageView imagenContenido;
    private String direccionUrl;
    private static final String POSICION = "frase5";
    /**
     * -1 means no stored index; onStart uses this field only when there are no arguments.
     */
    private int posActual=-1;
    private TextView txttitulo;
    private TextView txtfrase;

    private ImageButton botonCompartir;

    /**
     * The index travels in the arguments bundle, so it is still there when the fragment is
     * recreated.
     */
    public static DetailFragmentFrases5 getInstance(int indice) {

        DetailFragmentFrases5 frases = new DetailFragmentFrases5();
        Bundle bundle = new Bundle();
        bundle.putInt(POSICION, indice);
        frases.setArguments(bundle);
        return frases;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View vista = inflater.inflate(R.layout.fragment_detail2, container, false);

        txttitulo = vista.findViewById(R.id.string_titulo);
        txtfrase = vista.findViewById(R.id.string_contenido_1);
        imagenContenido = vista.findViewById(R.id.imagen_a_cargar);
        botonCompartir = vista.findViewById(R.id.btn_compartir);


        return vista;
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle datos = getArguments();

        if (datos != null) {
            //Recuperar el indice de la frases recibida.
            int indiceFrases = datos.getInt(POSICION);

            actualizarVista(indiceFrases);

        } else if (posActual != -1) {

            actualizarVista(posActual);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //Se almacena el valor actual de posicion.
        super.onSaveInstanceState(outState);
        outState.putInt(POSICION, posActual);

    }

    /**
     * The three arrays are parallel: the same index picks the title, the phrase and the image URL,
     * so it must be in range for each of them.
     */
    public void actualizarVista(int indice) {

        final String[] titulos = getResources().getStringArray(R.array.titulosLista5);
        final String[] frases = getResources().getStringArray(R.array.frasesLista5);
        final String[] url = getResources().getStringArray(R.array.imagenesLista5);



        //boton compartir
        botonCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation zoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
                botonCompartir.startAnimation(zoomOut);

                // Only text is sent, no image. startActivity is called without a chooser, and it
                // throws ActivityNotFoundException if no app handles ACTION_SEND.
                Intent compartirapp = new Intent(Intent.ACTION_SEND);
                compartirapp.setType("text/plain");
                compartirapp.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The text is built from the arrays and the index captured when the listener was
                // set, so it matches what this call displays.
                String texto = getString(R.string.encabezado_compartir) + "\n\n" + titulos[indice] + "\n\n" + frases[indice] + "\n\n"
                        + getString(R.string.encabezado_descargar_app)+"\n\n"+ getString(R.string.url_app);
                compartirapp.putExtra(Intent.EXTRA_TEXT, texto);
                startActivity(compartirapp);

            }


        });

        txttitulo.setText(titulos[indice]);
        txtfrase.setText(frases[indice]);
        direccionUrl = url[indice];

        // Picasso loads the URL in the background and sets the image when it arrives, so the texts
        // can appear before the picture.
        Picasso.get()
                .load(direccionUrl)
                .into(imagenContenido);

    }

}
