/*
 * Shows five category buttons and swaps fragments in the container. Buttons 1 to 3 each open a
 * list fragment. That fragment reports a choice through one of the three IFraseSeleccionada
 * callbacks, and the callback shows the title, phrase and author in a dialog. Buttons 4 and 5
 * build rows from parallel resource arrays and show them in a dialog list. Picking a row opens
 * that category's detail fragment. Every fragment swap goes on the back stack, so Back returns to
 * the previous content.
 */
package com.bravizo.frasesderapparahumillar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravizo.frasesderapparahumillar.adapter.ListAdapter2;
import com.bravizo.frasesderapparahumillar.modelo.ListInformation2;

import java.util.ArrayList;

/**
 * The list fragments expect their host to implement these interfaces. The test shows that
 * attaching one to an activity without them throws ClassCastException.
 */
public class MainActivity extends FragmentActivity implements ListButton1.IFraseSeleccionada1,
        ListButton2.IFraseSeleccionada2, ListButton3.IFraseSeleccionada3 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, since the buttons only exist once this
        // layout is set.
        setContentView(R.layout.activity_main);

        //botones de las categorias
        findViewById(R.id.btn_frases1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment is created on every click, so repeated clicks stack repeated back
                // stack entries.
                mostrarFragmento(new ListButton1());
            }
        });
        findViewById(R.id.btn_frases2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarFragmento(new ListButton2());
            }
        });
        findViewById(R.id.btn_frases3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarFragmento(new ListButton3());
            }
        });
        findViewById(R.id.btn_frases4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing 4 is the category that later decides which detail fragment opens.
                elegirFrase(R.array.titulosLista4, R.array.subtitulosLista4, R.array.iconosLista4, 4);
            }
        });
        findViewById(R.id.btn_frases5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elegirFrase(R.array.titulosLista5, R.array.subtitulosLista5, R.array.iconosLista5, 5);
            }
        });
    }

    //lista de frases 4 o 5 en un dialogo; la elegida se abre en su detalle
    private void elegirFrase(int titulosLista, int subtitulosLista, int iconosLista, final int categoria) {
        // The three arrays are parallel: row i takes element i of each. A subtitle array shorter
        // than the title array throws ArrayIndexOutOfBoundsException in the loop.
        String[] titulos = getResources().getStringArray(titulosLista);
        String[] subtitulos = getResources().getStringArray(subtitulosLista);
        TypedArray imagenes = getResources().obtainTypedArray(iconosLista);

        ArrayList<ListInformation2> listItems = new ArrayList<>();
        for (int i = 0; i < titulos.length; i++) {
            // getResourceId(i, 0) yields 0 when the icon array has no resource at index i.
            listItems.add(new ListInformation2(titulos[i], subtitulos[i], imagenes.getResourceId(i, 0)));
        }
        // All ids are copied into the items first, because the TypedArray must not be read after
        // it is recycled.
        imagenes.recycle();

        new AlertDialog.Builder(this)
                .setAdapter(new ListAdapter2(this, listItems), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row position; for example, the third row of category
                        // 4 opens DetailFragmentFrases4.getInstance(2). Any category other than 4
                        // falls to DetailFragmentFrases5.
                        mostrarFragmento(categoria == 4 ? DetailFragmentFrases4.getInstance(which)
                                : DetailFragmentFrases5.getInstance(which));
                    }
                })
                .show();
    }

    //reemplaza el contenido del contenedor
    private void mostrarFragmento(Fragment fragmento) {
        // replace removes whatever the container held, and addToBackStack(null) lets Back restore
        // it; commit() runs the transaction later on the main thread, not immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contenedor, fragmento)
                .addToBackStack(null)
                .commit();
    }

    //muestra titulo, frase y autor de la frase seleccionada
    private void mostrarFrase(int titulosLista, int frasesLista, int autoresLista, int index) {
        String[] titulos = getResources().getStringArray(titulosLista);
        String[] frases = getResources().getStringArray(frasesLista);
        String[] autores = getResources().getStringArray(autoresLista);

        // The message is the phrase, a blank line, then the author. An index beyond any of the
        // three arrays throws before the dialog appears.
        new AlertDialog.Builder(this)
                .setTitle(titulos[index])
                .setMessage(frases[index] + "\n\n" + autores[index])
                .show();
    }

    @Override
    public void fraseSeleccionada1(int index) {
        // index is the row the list 1 fragment reports, and it reads the list 1 arrays.
        mostrarFrase(R.array.titulosLista1, R.array.frasesLista1, R.array.autoresLista1, index);
    }

    @Override
    public void fraseSeleccionada2(int index) {
        mostrarFrase(R.array.titulosLista2, R.array.frasesLista2, R.array.autoresLista2, index);
    }

    @Override
    public void fraseSeleccionada3(int index) {
        mostrarFrase(R.array.titulosLista3, R.array.frasesLista3, R.array.autoresLista3, index);
    }
}
