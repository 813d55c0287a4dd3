package com.bravizo.frasesderapparahumillar;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity implements ListButton1.IFraseSeleccionada1,
        ListButton2.IFraseSeleccionada2, ListButton3.IFraseSeleccionada3 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //botones de las categorias
        findViewById(R.id.btn_frases1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }

    //reemplaza el contenido del contenedor
    private void mostrarFragmento(Fragment fragmento) {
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

        new AlertDialog.Builder(this)
                .setTitle(titulos[index])
                .setMessage(frases[index] + "\n\n" + autores[index])
                .show();
    }

    @Override
    public void fraseSeleccionada1(int index) {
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
