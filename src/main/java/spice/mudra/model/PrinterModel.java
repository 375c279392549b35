/*
 * Supplies a fixed list of printer choices, each pairing a drawable resource id with a display
 * title.
 */
package spice.mudra.model;

import in.calnoria.R;

import java.util.ArrayList;

public class PrinterModel {

    /**
     * These fields are package-private, so classes in the same package can also set them directly,
     * bypassing the setters.
     */
    int imageResourse;
    String title;


    /**
     * Builds a new list on every call with five entries in a fixed order. Any code that selects a
     * printer by position depends on that order, so add new entries at the end.
     */
    public static ArrayList<PrinterModel> addPrinterModel(){
        ArrayList<PrinterModel> printerModelArrayList = new ArrayList<>() ;

        PrinterModel h320 = new PrinterModel() ;
        h320.setImageResourse(R.drawable.hn320);
        h320.setTitle("HEMEN TECHNOLOGIES 320");
        printerModelArrayList.add(h320) ;

        PrinterModel h500 = new PrinterModel() ;
        h500.setImageResourse(R.drawable.hn500);
        h500.setTitle("HEMEN TECHNOLOGIES 500");
        printerModelArrayList.add(h500) ;

        PrinterModel ec200 = new PrinterModel() ;
        ec200.setImageResourse(R.drawable.ec_200_big);
        ec200.setTitle("EVERYCOM 200");
        printerModelArrayList.add(ec200) ;

        PrinterModel e200 = new PrinterModel() ;
        e200.setImageResourse(R.drawable.hop_e_200_big);
        e200.setTitle("HOIN HOP-E200");
        printerModelArrayList.add(e200) ;


        PrinterModel mantra = new PrinterModel() ;
        mantra.setImageResourse(R.drawable.mantra_big);
        mantra.setTitle("MANTRA");
        printerModelArrayList.add(mantra) ;

        return printerModelArrayList ;
    }

    public int getImageResourse() {
        return imageResourse;
    }

    public String getTitle() {
        return title;
    }

    public void setImageResourse(int imageResourse) {
        this.imageResourse = imageResourse;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
