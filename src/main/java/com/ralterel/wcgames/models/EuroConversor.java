/*
 * Holds a money amount as whole euros plus centimos. Whenever centimos are set through a
 * constructor or setter, full hundreds are carried into euros. Addition and multiplication both
 * route centimos through setCentimos, so the carry happens after each operation.
 */
package com.ralterel.wcgames.models;

import java.io.Serializable;

public class EuroConversor implements Serializable {

    // --------------------------------------------------------------------------------------
    // Constants
    // --------------------------------------------------------------------------------------
    private static final long serialVersionUID = 7004388580227495607L;

    // --------------------------------------------------------------------------------------
    // Class members variables
    // --------------------------------------------------------------------------------------

    private int euros;
    private int centimos;

    // --------------------------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------------------------

    public EuroConversor() {
        super();
        euros = 0;
        centimos = 0;
    }

    public EuroConversor(int euros, int centimos) {
        super();
        this.euros = euros;
        this.centimos = centimos;
        normalizarCentimos();

    }

    public EuroConversor(EuroConversor precio) {
        super();
        this.euros = precio.getEuros();
        this.centimos = precio.getCentimos();
    }

    public int getCentimos() {
        return centimos;
    }

    public void setCentimos(int centimos) {
        this.centimos = centimos;
        normalizarCentimos();
    }

    public int getEuros() {
        return euros;
    }

    public void setEuros(int euros) {
        this.euros = euros;
    }

    /**
     * Euros are added first, then the summed centimos go through setCentimos to carry: 2,80 + 1,45
     * gives 3 euros and 125 centimos, normalized to 4,25.
     */
    public void sumarPrecio(EuroConversor precio) {
        this.euros += precio.getEuros();
        this.setCentimos(this.centimos + precio.getCentimos());
    }

    public EuroConversor multPorCantidad(int cantidad) {
        EuroConversor precio = new EuroConversor();

        // Negative quantities are clamped to zero, so the result is then 0,00.
        if (cantidad < 0)
            cantidad = 0;

        precio.setEuros(this.euros * cantidad);
        precio.setCentimos(this.centimos * cantidad);

        return precio;
    }

    private void normalizarCentimos() {
        // Carries only upward: 250 centimos become 2 extra euros and 50 centimos, while values
        // under 100, negative ones included, stay unchanged.
        if (this.centimos >= 100) {
            int eurosExtra = (this.centimos / 100);
            this.centimos -= (eurosExtra * 100);
            this.euros += eurosExtra;
        }
    }

}
