/*
 * Lists the first set of phrases and reports the tapped position to the host activity, showing an
 * interstitial ad on some taps. onAttach requires the host to implement IFraseSeleccionada1.
 * onCreateView starts loading an ad and builds one ListInformation per title for the ListAdapter.
 * Each item click runs MostrarIntersticialContador before calling fraseSeleccionada1. The ad
 * arrives asynchronously in mInterstitialAd, and a static counter shared by all instances of this
 * class decides when it is shown.
 */
package com.bravizo.frasesderapparahumillar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravizo.frasesderapparahumillar.adapter.ListAdapter;
import com.bravizo.frasesderapparahumillar.modelo.ListInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Objects;

public class ListButton1 extends Fragment {

    private IFraseSeleccionada1 implementacion;
    private ArrayList<ListInformation> listItems;

    /**
     * Casting here makes a host without the interface fail as soon as the fragment is attached,
     * with a message naming the interface, instead of failing on the first click.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {

            implementacion = (IFraseSeleccionada1) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "debe implementar IFraseSeleccionada1.");
        }
    }
    /**
     * Stays null until the load callback delivers an ad, and is set back to null when loading
     * fails.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Static, so the tap count survives the fragment being recreated and is shared by all its
     * instances.
     */
    private static int contador = 1;
    private ListView lista;


    /**
     * Callback the host activity implements to receive the index of the chosen phrase.
     */
    public interface IFraseSeleccionada1 {
        void fraseSeleccionada1(int index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //permite inflar el layout para este fragmento
        View vista = inflater.inflate(R.layout.fragment_list, container, false);

        //publicidad intersticial
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getString(R.string.codigo_intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

        //implementar listview personalizada
        String[] titulos = getResources().getStringArray(R.array.titulosLista1);
        String[] subtitulos = getResources().getStringArray(R.array.subtitulosLista1);
        String[] frases = getResources().getStringArray(R.array.frasesLista1);
        String[] autores = getResources().getStringArray(R.array.autoresLista1);
        TypedArray imagenes = getResources().obtainTypedArray(R.array.iconosLista1);

        listItems = new ArrayList<>();

        // One item is built per title. The subtitle, phrase, author and icon arrays must be at
        // least as long, and an icon entry without a resource gives id 0.
        for (int i = 0; i < titulos.length; i++) {
            listItems.add(new ListInformation(titulos[i], subtitulos[i], frases[i], autores[i], imagenes.getResourceId(i, 0)));
        }

        ListAdapter listaAdapter = new ListAdapter(getContext(), listItems);
        lista = vista.findViewById(R.id.ListaFrases);
        lista.setAdapter(listaAdapter);

        //evento que importo el mensaje(listener)
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //anuncio intersticial
                MostrarIntersticialContador();

                // position equals the index i used in the loop above, so the host receives an
                // index into the titulosLista1 arrays.
                implementacion.fraseSeleccionada1(position);

            }
        });
        return vista;
    }

    /**
     * From the initial 1, taps raise the counter to 2, 3 and then 4, so the third tap shows the
     * ad; after the reset to 0, every fourth tap does. If no ad has loaded yet, that tap is only
     * logged, and the count still restarts.
     */
    public void MostrarIntersticialContador() {

        contador++;

        if (contador == 4) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            contador = 0;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull throws NullPointerException if the fragment is no longer attached to an
        // activity.
        Objects.requireNonNull(getActivity()).setTitle(R.string.titulo_encabezado_frases1);


    }

}
