package com.brirara.apiservice.aidl.pinpad;

/**
 * This data class define the reaction mode of pinpad.
 */
public interface ReactionMode {

    /** When PED says “pls enter the PIN”, user must press [xx][xx][Enter]
     * then the “CANCEL” of PED works as “Return to previous”.
     * It means: If one <br>
     * trying to press “1234”, then press “CANCEL”, will result in “press<br>
     * 123”  rather than “press Nothing”. */
    int DISABLE_EXIST_PIN_BY_PED_CANCEL = 0x00000001;

    /** Same value as {@link #DISABLE_EXIST_PIN_BY_PED_CANCEL}. */
    int DISABLE_EXIT_PIN_BY_PED_CANCEL = 0x00000001;

    /** When PED says “pls enter the PIN”, user must press [xx][xx][Enter].
     * In this case, if “ENTER” is not pressed, no PIN be left over.
     * Once this happens, you must call getPinBlock() again, if ever you want
     * to retrieve PIN data in this “pin session”.
     */
    int ENABLE_END_PIN_BY_APP_ENTER = 0x00000002;

    /** This switch will allow PED to automatically return the PIN value as
     * that the limited length of PIN is satisfied, after the last digital button
     * is pressed, without the user press [ENTER] key.
     * */
    int DISABLE_AUTO_PIN_END = 0x00000004;

    /** This switch makes the first “CANCEL” during ENTER PIN result in
     * “LONGOP_PIN_END” rather than “Nothing”.*/
    int ENABLE_CANCEL_PIN_BY_APP_CANCEL = 0x00000008;

    /** This switch makes the first “ENTER” during ENTER PIN result in
     * “LONGOP_CANCEL_PIN” rather than “<DEL>”.*/
    int ENABLE_CLEAR_PIN_ACTAS_CLEAR_ALL = 0x00000010;

    /** This switch makes the first press of “CANCEL” during PIN input result in
     * “LONGOP_ERROR_RETURN” rather than “action for press <DEL>”
     * */
    int ENABLE_CANCEL_PIN_ACTAS_EXIT = 0x00000020;

    /** Same value as {@link #ENABLE_CANCEL_PIN_ACTAS_EXIT}. */
    int ENABLE_CANCEL_PIN_ACTAS_EXIST = 0x00000020;

    /**
     * Visually-impaired mode enable, means voice prompt.
     */
    int ENABLE_VISUALLY_IMPAIRED_MODE = 0x80000000;

    /**
     * Default communication-EPP behavior set.
     */
    int DEFAULT_COM_EPP = 0x00000;

    /**
     * Default internal-PP behavior set.
     */
    int DEFAULT_IPP = DISABLE_EXIST_PIN_BY_PED_CANCEL
            | ENABLE_END_PIN_BY_APP_ENTER
            | ENABLE_CANCEL_PIN_BY_APP_CANCEL
            | DISABLE_AUTO_PIN_END;
}
