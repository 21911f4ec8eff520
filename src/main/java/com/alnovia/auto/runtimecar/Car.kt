/*
 * Maps each known product id to a platform, model and brand. RuntimeCar walks these entries in
 * declaration order and returns the first whose id equals Build.PRODUCT, ignoring case. It returns
 * NONE when no id matches, so where ids repeat, the earlier entry wins. A model can appear under
 * several platforms, and the brand is set per entry rather than per model.
 */
package com.alnovia.auto.runtimecar

/**
 * id is the value compared with Build.PRODUCT; RuntimeCar copies platform, model and brand from
 * the matched entry once at startup.
 */
enum class Car(val platform: Platform, val model: Model, val brand: Brand, val id: String) {

    /**
     * This is the fallback that RuntimeCar.car returns when no id matches; its own id NONE also
     * matches a product named none in any letter case.
     */
    NONE(Platform.NONE, Model.NONE, Brand.NONE, "NONE"),
    /**
     * It carries the ALL platform and model with the GENERIC brand. The lookup treats it like any
     * other entry, so it is chosen only when the product is all in some letter case.
     */
    ALL(Platform.ALL, Model.ALL, Brand.GENERIC, "ALL"),
    /**
     * KX11_A5 and P155 also appear under E04 with other ids, so the platform of a device comes
     * from its matched id rather than from its model.
     */
    Q8155_KX11_A5(Platform.Q8155, Model.KX11_A5, Brand.GEELY, "DHU6A6G"),
    Q8155_P155(Platform.Q8155, Model.P155, Brand.GEELY, "DHU6A7G"),
    Q8155_FS21(Platform.Q8155, Model.FS21, Brand.GEELY, "DHU6A8G"),
    Q8155_FS11_A5(Platform.Q8155, Model.FS11_A5, Brand.GEELY, "DHU6A9G"),
    Q8295_L946(Platform.Q8295, Model.L946, Brand.LYNKCO, "DHU1DS1"),
    Q8295_P177(Platform.Q8295, Model.P177, Brand.GEELYGALAXY, "DHU004G"),
    Q8295_E371_A1(Platform.Q8295, Model.E371_A1, Brand.LYNKCO, "DHU061L"),
    Q8295_DS11_A1(Platform.Q8295, Model.DS11_A1, Brand.LYNKCO, "DHU064L"),
    Q8295_DX11_A1(Platform.Q8295, Model.DX11_A1, Brand.LYNKCO, "DHU065L"),
    Q8295_P789(Platform.Q8295, Model.P789, Brand.GEELYGALAXY, "DHU0046"),
    /**
     * E02 ids start with IHU, while the ids of every other platform here start with DHU.
     */
    E02_FS12_A1(Platform.E02, Model.FS12_A1, Brand.GEELYGALAXY, "IHU040G"),
    E02_P145(Platform.E02, Model.P145, Brand.GEELYGALAXY, "IHU039G"),
    E02_SX11_A5(Platform.E02, Model.SX11_A5, Brand.GEELY, "IHU624G"),
    E02_FS11_A3(Platform.E02, Model.FS11_A3, Brand.GEELY, "IHU623G"),
    E02_SX21_A2(Platform.E02, Model.SX21_A2, Brand.GEELY, "IHU041G"),
    E02_SX12_A2(Platform.E02, Model.SX12_A2, Brand.GEELY, "IHU625G"),
    E02_SS11_A3(Platform.E02, Model.SS11_A3, Brand.GEELY, "IHU626G"),
    E02_E22H(Platform.E02, Model.E22H, Brand.GEELYGALAXY, "IHU801G"),
    E02_P658(Platform.E02, Model.P658, Brand.LIVAN, "IHU627G"),
    E02_P181(Platform.E02, Model.P181, Brand.GEELYGALAXY, "IHU042G"),
    E02_FX11_A2(Platform.E02, Model.FX11_A2, Brand.GEELY, "IHU045G"),
    E02_E245_A1(Platform.E02, Model.E245_A1, Brand.GEELYGALAXY, "IHU046G"),
    E02_SS21(Platform.E02, Model.SS21, Brand.GEELY, "IHU050G"),
    E02_P162_M1(Platform.E02, Model.P162_M1, Brand.GEELYGALAXY, "IHU053G"),
    E02_P161(Platform.E02, Model.P161, Brand.GEELYGALAXY, "IHU051G"),
    E02_P145_M1(Platform.E02, Model.P145_M1, Brand.GEELY, "IHU058G"),
    E02_SX11_A5_L(Platform.E02, Model.SX11_A5_L, Brand.GEELY, "IHU628G"),
    E02_E22H_G(Platform.E02, Model.E22H_G, Brand.GEELY, "IHU629G"),
    E02_FX12_A2(Platform.E02, Model.FX12_A2, Brand.GEELY, "IHU057G"),
    E02_FS11_A5(Platform.E02, Model.FS11_A5, Brand.GEELY, "IHU630G"),
    E02_VX11_A5(Platform.E02, Model.VX11_A5, Brand.GEELY, "IHU631G"),
    /**
     * Brand follows the entry, not the model: E145 is GEELY here but GEELYGALAXY as E04_E145, and
     * FX12_A2 switches between the same two brands.
     */
    E02_E145(Platform.E02, Model.E145, Brand.GEELY, "IHU060G"),
    E02_P162(Platform.E02, Model.P162, Brand.GEELYGALAXY, "IHU052G"),
    E02_P145_A1(Platform.E02, Model.P145_A1, Brand.GEELYGALAXY, "IHU062G"),
    E02_SX11_KD_BG(Platform.E02, Model.SX11_KD_BG, Brand.BELGEE, "IHU634G"),
    E02_P182(Platform.E02, Model.P182, Brand.GEELYGALAXY, "IHU063G"),
    E02_VX11_A5_VN(Platform.E02, Model.VX11_A5_VN, Brand.GEELY, "IHU636G"),
    E02_SX11_A5_LV(Platform.E02, Model.SX11_A5_LV, Brand.GEELY, "IHU689G"),
    E04_FX11_A2(Platform.E04, Model.FX11_A2, Brand.GEELY, "DHU649G"),
    E04_E245(Platform.E04, Model.E245, Brand.GEELYGALAXY, "DHU647G"),
    E04_P181(Platform.E04, Model.P181, Brand.GEELYGALAXY, "DHU660G"),
    E04_KX11_A5(Platform.E04, Model.KX11_A5, Brand.GEELY, "DHU118G"),
    E04_P155(Platform.E04, Model.P155, Brand.GEELY, "DHU119G"),
    E04_E145(Platform.E04, Model.E145, Brand.GEELYGALAXY, "DHU664G"),
    E04_E245_A1(Platform.E04, Model.E245_A1, Brand.GEELYGALAXY, "DHU663G"),
    E04_BX11_A3(Platform.E04, Model.BX11_A3, Brand.LYNKCO, "DHU615G"),
    /**
     * DHU656L here and DHU656G for E04_FX12_A2 differ only in the last letter, so the
     * case-insensitive comparison still tells them apart.
     */
    E04_CS11_A5(Platform.E04, Model.CS11_A5, Brand.LYNKCO, "DHU656L"),
    E04_FX12_A2(Platform.E04, Model.FX12_A2, Brand.GEELYGALAXY, "DHU656G"),
    E04_P182(Platform.E04, Model.P182, Brand.GEELYGALAXY, "DHU674G"),
    E04_P145_A1(Platform.E04, Model.P145_A1, Brand.GEELYGALAXY, "DHU650G"),
    E04_E22H_B1(Platform.E04, Model.E22H_B1, Brand.GEELYGALAXY, "DHU675G"),
    E04_P145_M1(Platform.E04, Model.P145_M1, Brand.GEELYGALAXY, "DHU661G"),
    E04_SS21(Platform.E04, Model.SS21, Brand.GEELY, "DHU670G"),
    E04_P161(Platform.E04, Model.P161, Brand.GEELYGALAXY, "DHU672G"),
    E04_P162(Platform.E04, Model.P162, Brand.GEELYGALAXY, "DHU671G"),
    E04_P162_M1(Platform.E04, Model.P162_M1, Brand.GEELYGALAXY, "DHU673G"),
    E04_P171_A1(Platform.E04, Model.P171_A1, Brand.GEELYGALAXY, "DHU680G"),
    E04_FS21(Platform.E04, Model.FS21, Brand.GEELY, "DHU659G"),
    E04_FX11_A3(Platform.E04, Model.FX11_A3, Brand.GEELY, "DHU693G"),
    E04_E181(Platform.E04, Model.E181, Brand.GEELYGALAXY, "DHU694G"),
    E04_E281(Platform.E04, Model.E281, Brand.GEELYGALAXY, "DHU684G"),
    /**
     * This entry shares DHU663G with E04_E245_A1, which comes earlier in the list, so a device
     * with that product resolves to E04_E245_A1 and the lookup never returns this entry.
     */
    E04_E245_A2(Platform.E04, Model.E245_A2, Brand.GEELYGALAXY, "DHU663G"),
    ;


}
