/*
 * Lists the supported vehicles as pairs of platform and model, and maps such a pair back to its
 * entry.
 */
package com.alnovia.auto.ace.constants

enum class Car(val platform: Platform, val model: Model) {
    /**
     * Fallback that parse returns when no entry matches the pair.
     */
    NONE(platform = Platform.NONE, model = Model.NONE),
    /**
     * Wildcard pair, which parse returns only for Platform.ALL with Model.ALL.
     */
    ALL(platform = Platform.ALL, model = Model.ALL),

    //E02
    E02_FS12_A1(platform = Platform.E02, model = Model.FS12_A1),
    E02_P145(platform = Platform.E02, model = Model.P145),
    E02_SX11_A5(platform = Platform.E02, model = Model.SX11_A5),
    E02_FS11_A3(platform = Platform.E02, model = Model.FS11_A3),
    E02_SX21_A2(platform = Platform.E02, model = Model.SX21_A2),
    E02_SX12_A2(platform = Platform.E02, model = Model.SX12_A2),
    E02_SS11_A3(platform = Platform.E02, model = Model.SS11_A3),
    E02_E22H(platform = Platform.E02, model = Model.E22H),
    E02_P658(platform = Platform.E02, model = Model.P658),
    E02_P181(platform = Platform.E02, model = Model.P181),
    /**
     * The same model can sit under several platforms, as FX11_A2 does here and under E04, so a
     * lookup needs both values.
     */
    E02_FX11_A2(platform = Platform.E02, model = Model.FX11_A2),

    E02_E245_A1(platform = Platform.E02, model = Model.E245_A1),
    E02_FX12_A2(platform = Platform.E02, model = Model.FX12_A2),

    //E04
    E04_FX11_A2(platform = Platform.E04, model = Model.FX11_A2),
    E04_E245(platform = Platform.E04, model = Model.E245),
    E04_P145(platform = Platform.E04, model = Model.P145),
    E04_P181(platform = Platform.E04, model = Model.P181),
    E04_KX11_A5(platform = Platform.E04, model = Model.KX11_A5),
    E04_P155(platform = Platform.E04, model = Model.P155),
    E04_BX11_A3(platform = Platform.E04, model = Model.BX11_A3),

    //Q8295
    Q8295_L946(platform = Platform.Q8295, model = Model.L946),
    Q8295_P177(platform = Platform.Q8295, model = Model.P177),
    Q8295_E371_A1(platform = Platform.Q8295, model = Model.E371_A1);


    companion object {
        fun parse(platform: Platform, model: Model): Car {
            // Scans the entries in declaration order; each platform and model pair occurs once, so
            // the first match is the only one. For example, (E04, P145) yields E04_P145, while
            // (Q8295, P145) matches nothing and yields NONE.
            return entries.firstOrNull { it.platform == platform && it.model == model }
                ?: NONE
        }
    }
}
