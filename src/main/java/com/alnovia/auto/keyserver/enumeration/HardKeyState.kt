/*
 * Maps key states to int codes; RollUpE02 and RollDownE02 reuse the codes of Press and Release.
 */
package com.alnovia.auto.keyserver.enumeration

enum class HardKeyState(val value: Int) {
    Normal(0),
    Press(1),
    Release(2),
    Click(3), //click
    LongClick(4), //long click

    RollUp(5),
    RollDown(6),


    RollUpE02(1),
    RollDownE02(2),
}
