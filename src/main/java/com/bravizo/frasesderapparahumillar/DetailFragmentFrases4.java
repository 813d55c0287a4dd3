/*
 * Shows one phrase from the fourth set of string arrays over a background image, and shares that
 * card as a picture. getInstance stores the index in the arguments bundle, onCreateView binds the
 * views, and onStart reads the index back and passes it to actualizarVista. That method fills the
 * texts, picks the next background from a class-wide counter and wires the share button. Pressing
 * share renders the card view into a bitmap through getBitmapFromView, writes it as a JPEG in the
 * external cache, and hands it to other apps through a FileProvider content URI.
 */
package com.bravizo.frasesderapparahumillar;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DetailFragmentFrases4 extends Fragment {

    /**
     * Key used both for the arguments bundle and for the saved instance state.
     */
    private static final String POSICION = "frase4";
    private CardView cardView;
    private ImageView imageView;
    /**
     * Index used to rebuild the view when the fragment has no arguments; -1 means none is stored.
     */
    private int posActual = -1;
    private TextView txttitulo;
    private TextView txtsubtitulo;
    private TextView txtfrase;
    private TextView txtautor;
    /**
     * Static, so every instance of this fragment shares it and it keeps advancing across screens;
     * it holds the last index read from the imagen_aleatoria array.
     */
    private static int contador = -1;
    private ImageButton botonCompartir;


    /**
     * Passes the index through arguments so it is still available when the framework recreates the
     * fragment with its no-argument constructor.
     */
    public static DetailFragmentFrases4 getInstance(int indice) {

        DetailFragmentFrases4 frases = new DetailFragmentFrases4();
        Bundle bundle = new Bundle();
        bundle.putInt(POSICION, indice);
        frases.setArguments(bundle);
        return frases;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View vista = inflater.inflate(R.layout.fragment_detail_image, container, false);

        txttitulo = vista.findViewById(R.id.string_titulo);
        txtsubtitulo = vista.findViewById(R.id.string_subtitulo);
        txtfrase = vista.findViewById(R.id.string_frase);
        txtautor = vista.findViewById(R.id.string_autor);
        botonCompartir = vista.findViewById(R.id.btn_compartir);
        cardView = vista.findViewById(R.id.contenedorImagen);
        imageView = vista.findViewById(R.id.imagenFondo);

        return vista;
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle datos = getArguments();

        // Arguments win whenever they exist; posActual is consulted only when the fragment has
        // none.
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
     * All arrays are read with the same index, so it must be valid in the subtitle, phrase and
     * author arrays or an ArrayIndexOutOfBoundsException is thrown. The share listener is set
     * again on each call and replaces the previous one.
     */
    public void actualizarVista(int indice) {

        final String[] titulos = getResources().getStringArray(R.array.titulosLista4);
        final String[] subtitulos = getResources().getStringArray(R.array.subtitulosLista4);
        final String[] frases = getResources().getStringArray(R.array.frasesLista4);
        final String[] autores = getResources().getStringArray(R.array.autoresLista4);


        //boton compartir
        botonCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation zoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
                botonCompartir.startAnimation(zoomOut);

                // share() runs right after the animation starts, without waiting for it to end.
                share();
            }
        });

        // The header comes from a fixed string resource, not from the titles array.
        txttitulo.setText(getString(R.string.titulo_encabezado_frases4));
        txtsubtitulo.setText(subtitulos[indice]);
        txtfrase.setText(frases[indice]);
        txtautor.setText(autores[indice]);

        // The counter runs 0 through 9 and is then set back to -1, so the next call lands on 0
        // again; for example, after index 9 is shown, the following view shows index 0. Only the
        // first ten entries of imagen_aleatoria are used, and an entry without a resource gives id
        // 0.
        contador++;
        //Valores para un array aleatorio de imagenes
        TypedArray fotosAleatorio = getResources().obtainTypedArray(R.array.imagen_aleatoria);

        imageView.setImageResource(fotosAleatorio.getResourceId(contador,0));
        // Releases the TypedArray once the id has been read; it must not be used after this.
        fotosAleatorio.recycle();
        if (contador == 9)
            contador = -1;

    }

    private void share() {

        // Obtener el mapa de bits del diseño
        Bitmap bitmap = getBitmapFromView(cardView);
        OutputStream out = null;
        try {
            // The file name is fixed, so each share overwrites the previous image in the external
            // cache directory.
            File file = new File(getContext().getExternalCacheDir(), File.separator + "fondo4.jpg");
            out = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            file.setReadable(true, false);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws IllegalArgumentException. The content URI lets the receiving
            // app read the file without direct file-system access.
            Uri photoURI = FileProvider.getUriForFile(getContext(), "com.squareup.picasso.provider", file);

            String texto = getString(R.string.encabezado_compartir) + "\n\n" + getString(R.string.encabezado_descargar_app) + "\n\n" + getString(R.string.url_app);

            sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, texto);
            // Without this read grant, the receiving app cannot open the content URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.setType("image/jpg");
            // The chooser asks the user to pick the target app on every share.
            startActivity(Intent.createChooser(sharingIntent, "share by"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    private Bitmap getBitmapFromView(View view) {
        // Bitmap.createBitmap throws IllegalArgumentException when the view has not been laid out
        // yet and its width or height is 0. ARGB_8888 uses four bytes per pixel.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // The background, or white when there is none, is painted first. This gives the JPEG,
        // which has no alpha channel, an opaque base under the view's content.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;

    }
}
