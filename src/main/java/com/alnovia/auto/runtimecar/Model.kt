/*
 * Model codes named by Car entries. Each constant carries its printed form, in which the
 * underscores of the name become hyphens, so SX11_A5_LV prints as SX11-A5-LV.
 */
package com.alnovia.auto.runtimecar

enum class Model(private val content: String) {

    NONE("NONE"),

    ALL("ALL"),

    BX11_A3("BX11-A3"),

    CS11_A5("CS11-A5"),

    DS11_A1("DS11-A1"),

    DX11_A1("DX11-A1"),

    E145("E145"),

    E22H("E22H"),

    E245("E245"),

    E245_A1("E245-A1"),

    E371_A1("E371-A1"),

    E22H_G("E22H-G"),

    E22H_B1("E22H-B1"),

    E181("E181"),

    E281("E281"),

    E245_A2("E245-A2"),

    FS11_A3("FS11-A3"),

    FS11_A5("FS11-A5"),

    FS12_A1("FS12-A1"),

    FS21("FS21"),

    FX11_A2("FX11-A2"),

    FX11_A3("FX11-A3"),

    FX12_A2("FX12-A2"),

    KX11_A5("KX11-A5"),

    L946("L946"),

    P145("P145"),

    P155("P155"),

    P177("P177"),

    P181("P181"),

    P658("P658"),

    P162_M1("P162-M1"),

    P161("P161"),

    P145_M1("P145-M1"),

    P789("P789"),

    P182("P182"),

    P145_A1("P145-A1"),

    P162("P162"),

    P171_A1("P171-A1"),

    SX11_A5("SX11-A5"),

    SX12_A2("SX12-A2"),

    SX21_A2("SX21-A2"),

    SS21("SS21"),

    SX11_A5_L("SX11-A5-L"),

    SS11_A3("SS11-A3"),

    SX11_KD_BG("SX11-KD-BG"),

    SX11_A5_LV("SX11-A5-LV"),

    VX11_A5("VX11-A5"),

    VX11_A5_VN("VX11-A5-VN");


    /**
     * Only toString gives the hyphen form; name and valueOf keep the underscore spelling, so
     * valueOf("SX11-A5") throws instead of returning SX11_A5.
     */
    override fun toString(): String = this.content

}
