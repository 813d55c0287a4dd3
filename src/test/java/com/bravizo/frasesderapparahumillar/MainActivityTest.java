/*
 * Robolectric tests drive MainActivity through its real layout and resources. They cover the start
 * buttons, lists 1 to 3 and their phrase dialog, the log entry on the third selection, and the
 * host interface requirement. They also cover the detail screens and sharing of categories 4 and
 * 5. Expected values are read from the same resource arrays the app uses, so the tests follow
 * content edits but still depend on the chosen row indexes. The helpers idle the main looper after
 * each click so pending fragment transactions have run before any assertion.
 */
package com.bravizo.frasesderapparahumillar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * BOTONES and ENCABEZADOS are parallel: button i must show heading i.
     */
    private static final int[] BOTONES = {R.id.btn_frases1, R.id.btn_frases2, R.id.btn_frases3, R.id.btn_frases4, R.id.btn_frases5};
    private static final int[] ENCABEZADOS = {R.string.titulo_encabezado_frases1, R.string.titulo_encabezado_frases2,
            R.string.titulo_encabezado_frases3, R.string.titulo_encabezado_frases4, R.string.titulo_encabezado_frases5};

    private MainActivity actividad;

    @Before
    public void iniciar() {
        // setup() takes the activity through create, start and resume, so views exist; @Before
        // gives every test a fresh activity.
        actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void pulsar(int boton) {
        actividad.findViewById(boton).performClick();
        // Fragment commits are posted to the main looper, so idling runs them before the caller
        // inspects views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String[] lista(int id) {
        return actividad.getResources().getStringArray(id);
    }

    private void elegirEnDialogo(int boton, int fila) {
        pulsar(boton);
        // Relies on the button click having just shown a dialog; otherwise there is no latest
        // dialog to click.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(fila);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String texto(int id) {
        // Assumes the id names a TextView in the currently shown hierarchy.
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    @Test
    public void elInicioMuestraLasCincoCategorias() {
        for (int i = 0; i < BOTONES.length; i++) {
            Button boton = actividad.findViewById(BOTONES[i]);
            assertEquals(View.VISIBLE, boton.getVisibility());
            assertEquals(actividad.getString(ENCABEZADOS[i]), boton.getText().toString());
        }
    }

    @Test
    public void losBotones1a3MuestranSuListaYSuEncabezado() {
        // Row n groups the title, subtitle and icon arrays for button n+1.
        int[][] listas = {{R.array.titulosLista1, R.array.subtitulosLista1, R.array.iconosLista1},
                {R.array.titulosLista2, R.array.subtitulosLista2, R.array.iconosLista2},
                {R.array.titulosLista3, R.array.subtitulosLista3, R.array.iconosLista3}};
        for (int n = 0; n < 3; n++) {
            pulsar(BOTONES[n]);
            // After opening a list, the activity title is expected to equal that category's
            // heading.
            assertEquals(actividad.getString(ENCABEZADOS[n]), actividad.getTitle().toString());

            ListView listaFrases = actividad.findViewById(R.id.ListaFrases);
            String[] titulos = lista(listas[n][0]);
            String[] subtitulos = lista(listas[n][1]);
            TypedArray iconos = actividad.getResources().obtainTypedArray(listas[n][2]);
            assertEquals(titulos.length, listaFrases.getAdapter().getCount());
            for (int i = 0; i < titulos.length; i++) {
                // Passing a null convertView makes the adapter inflate a fresh row for each
                // position.
                View fila = listaFrases.getAdapter().getView(i, null, listaFrases);
                assertEquals(titulos[i], ((TextView) fila.findViewById(R.id.txt_titulo)).getText().toString());
                assertEquals(subtitulos[i], ((TextView) fila.findViewById(R.id.txt_subtitulo)).getText().toString());
                ImageView icono = fila.findViewById(R.id.image_lista);
                // getCreatedFromResId exposes which resource the drawable was loaded from, so it
                // can be compared with the icon array id.
                assertEquals(iconos.getResourceId(i, 0), shadowOf(icono.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void elegirFraseMuestraFraseYAutorYLaTerceraElIntersticial() {
        pulsar(R.id.btn_frases1);
        ListView listaFrases = actividad.findViewById(R.id.ListaFrases);
        for (int i = 0; i < 3; i++) {
            // Position and row id are both passed as i.
            listaFrases.performItemClick(listaFrases.getAdapter().getView(i, null, listaFrases), i, i);

            AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(lista(R.array.titulosLista1)[i], shadowOf(dialogo).getTitle().toString());
            String mensaje = shadowOf(dialogo).getMessage().toString();
            assertTrue(mensaje.contains(lista(R.array.frasesLista1)[i]));
            assertTrue(mensaje.contains(lista(R.array.autoresLista1)[i]));
            // Expects no InterstitialAd log entries after the first and second choices and at
            // least one after the third (i == 2). Logs accumulate, so the check only holds in this
            // order.
            assertEquals(i == 2, !ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        }
    }

    @Test
    public void unaListaSinSuInterfazFalla() {
        // A plain FragmentActivity implements none of the IFraseSeleccionada interfaces.
        FragmentActivity otra = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] listas = {new ListButton1(), new ListButton2(), new ListButton3()};
        for (Fragment lista : listas) {
            // commitNow attaches synchronously, so the exception is thrown inside the lambda where
            // assertThrows can catch it.
            ClassCastException error = assertThrows(ClassCastException.class,
                    () -> otra.getSupportFragmentManager().beginTransaction().add(lista, null).commitNow());
            // Only a substring of the message is checked, so one wording covers all three
            // fragments.
            assertTrue(error.getMessage().contains("debe implementar IFraseSeleccionada"));
        }
    }

    @Test
    public void laCategoria4MuestraLaFraseConFondoYLaComparteComoImagen() {
        // Opens the third row (index 2) of category 4.
        elegirEnDialogo(R.id.btn_frases4, 2);
        assertEquals(actividad.getString(R.string.titulo_encabezado_frases4), texto(R.id.string_titulo));
        assertEquals(lista(R.array.subtitulosLista4)[2], texto(R.id.string_subtitulo));
        assertEquals(lista(R.array.frasesLista4)[2], texto(R.id.string_frase));
        assertEquals(lista(R.array.autoresLista4)[2], texto(R.id.string_autor));
        ImageView fondo = actividad.findViewById(R.id.imagenFondo);
        // The category 4 detail is expected to use fondo1 as its background.
        assertEquals(R.drawable.fondo1, shadowOf(fondo.getDrawable()).getCreatedFromResId());

        actividad.findViewById(R.id.btn_compartir).performClick();
        // Sharing must first write a non-empty fondo4.jpg into the external cache directory.
        assertTrue(new File(actividad.getExternalCacheDir(), "fondo4.jpg").length() > 0);
        // Category 4 expects a chooser wrapping ACTION_SEND, with a content URI stream and text
        // containing the app URL.
        Intent selector = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("content", ((Uri) envio.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains(actividad.getString(R.string.url_app)));
    }

    @Test
    public void laCategoria5MuestraLaFraseConSuImagenYLaComparteComoTexto() throws InterruptedException {
        // Picasso gets its context from this provider, so it must be registered before the detail
        // fragment loads its image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        elegirEnDialogo(R.id.btn_frases5, 1);
        String titulo = lista(R.array.titulosLista5)[1];
        String frase = lista(R.array.frasesLista5)[1];
        assertEquals(titulo, texto(R.id.string_titulo));
        assertEquals(frase, texto(R.id.string_contenido_1));
        ImageView imagen = actividad.findViewById(R.id.imagen_a_cargar);
        // At most 100 passes of 20 ms real sleep plus 200 ms of looper time, giving roughly 2 s of
        // wall time before giving up.
        for (int i = 0; i < 100 && imagen.getDrawable() == null; i++) {
            //Picasso decodifica en sus hilos y entrega por lotes cada 200 ms del reloj de Robolectric
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertNotNull(imagen.getDrawable());
        // The loaded bitmap must come from imagen2, the image for row 1.
        assertEquals(R.drawable.imagen2, shadowOf(((BitmapDrawable) imagen.getDrawable()).getBitmap()).getCreatedFromResId());

        actividad.findViewById(R.id.btn_compartir).performClick();
        // Unlike category 4, category 5 starts ACTION_SEND directly as plain text with the title,
        // a blank line and the phrase.
        Intent envio = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains(titulo + "\n\n" + frase));
    }
}
