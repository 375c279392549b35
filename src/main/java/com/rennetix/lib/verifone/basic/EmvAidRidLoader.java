/*
 * Loads a fixed table of EMV application entries and a fixed list of hex key records into an IEMV
 * service, or clears them. setAids builds up to 34 EmvAidEntry objects, each a set of tag/value
 * pairs keyed by EmvTerminalParams constants. It then sends each non-null entry's encodeTlv()
 * result through updateAID, with the entry's type and index as the first two arguments. setRids
 * passes each string record through RidLoader.loadRid and then sends it unchanged through
 * updateRID with action 1. In both methods an emvAction of 3 takes the clear path and returns
 * before anything is built, and any other value loads; the two methods share only the emvService
 * field and may be called in either order.
 */
package com.rennetix.lib.verifone.basic;

import android.os.RemoteException;
import android.util.Log;

import com.rennetix.lib.verifone.util.basic.EmvTerminalParams;
import com.rennetix.lib.verifone.util.emv.EmvAidEntry;
import com.rennetix.lib.verifone.util.emv.RidLoader;
import com.vfi.smartpos.deviceservice.aidl.IEMV;

/**
 * Keeps no state besides the service handle. Every call rebuilds its tables from literals, so
 * calling a method twice sends the same data twice. Results reach the caller only as Log.e lines,
 * never as return values or exceptions.
 */
public class EmvAidRidLoader {

    /**
     * Public and non-final, so callers can replace the service after construction; both methods
     * read the field when they run, not when the object is built. There is no null check. A null
     * service makes the first updateAID or updateRID call throw a NullPointerException, and the
     * RemoteException handlers below do not catch it.
     */
    public IEMV emvService;

    /**
     * Shared tag for every Log.e call in the class, so all failure lines from both methods can be
     * filtered together.
     */
    private static final String TAG = "EMV-SetAidRid";


    /**
     * Stores the service as given. Nothing is sent to it until setAids or setRids is called, so
     * constructing the loader has no effect on the device.
     */
    public EmvAidRidLoader(IEMV service) {
        this.emvService = service;
    }

    /**
     * Takes one of two paths: an action of 3 clears two AID lists, and any other value, including
     * 0 or negative numbers, builds the table and sends it entry by entry. The method returns void
     * and rethrows nothing, so a caller cannot tell from the call whether any entry was accepted;
     * only the log shows failures.
     */
    public void setAids(int emvAction) {
        // 3 clears the stored AIDs instead of loading them
        if (emvAction == 3) {
            // Each clear call has its own try block, so a failing contact clear does not stop the
            // contactless clear. Failures are logged, and the method still returns normally.
            try {
                // contact AIDs
                boolean clearAidRst = emvService.updateAID(3,
                        1, null);
            } catch (RemoteException e) {
                // Log.e with the throwable attached writes the stack trace, and the exception is
                // then dropped, so control falls through to the second clear call.
                Log.e(TAG, "clear contact AIDs failed", e);
            }
            try {
                // contactless AIDs
                boolean clearAidRst = emvService.updateAID(3,
                        2, null);
            } catch (RemoteException e) {
                Log.e(TAG, "clear contactless AIDs failed", e);
            }
            // Returns before the table is built, so a clear never reloads anything; getting fresh
            // entries after a clear takes a second call with another action value.
            return;
        }
        // Has 34 slots, but only indexes 0 to 9 and 12 to 33 are assigned below, 32 entries in
        // all. Slots 10 and 11 stay null, and the send loop skips them. Adding an entry means
        // using one of those two null slots or raising this size; assigning past index 33 throws
        // ArrayIndexOutOfBoundsException before anything is sent.
        EmvAidEntry[] aids = new EmvAidEntry[34];

        // Entries 0 and 1 share one 40710 value but use index 0x01 and 0x02, so that application
        // is sent once under each second argument of updateAID. The setComment text is not part of
        // the TLV. It only appears in the log when an update fails.
        aids[0] = new EmvAidEntry();
        aids[0].setComment("Amex");
        // type becomes the first argument of updateAID. Every entry in this table sets it to 1, in
        // the same argument position where the clear branch passes 3.
        aids[0].type = 1;
        // index becomes the second argument of updateAID. This is the position where the clear
        // branch passes 1 and 2, so each entry lands in one of those two lists depending on this
        // value.
        aids[0].index = 0x01;
        // Each putTag pairs an EmvTerminalParams constant with a value written as literal hex
        // digits, and every value in this table has an even digit count. A new value should keep
        // that form, because encodeTlv works from these strings.
        aids[0].putTag(EmvTerminalParams.defaultTag40710, "A00000002501");
        // Every entry in the table sets 57089 to "00", so changing this value means editing each
        // entry by hand; no shared constant feeds it.
        aids[0].putTag(EmvTerminalParams.defaultTag57089,"00");
        // 40713 is the field that varies most across the table. Entries 0, 1 and 28 to 33 use
        // "0001", entries 2 to 4 and 12 to 14 use "008C", entry 22 uses "0200", and entries 23 and
        // 24 use "0020". All remaining entries use "0002".
        aids[0].putTag(EmvTerminalParams.defaultTag40713,"0001");
        // All entries use "00000000" here except entries 23 and 24, which use "00002710", and
        // entries 25, 26 and 31, which use "00004E20".
        aids[0].putTag(EmvTerminalParams.defaultTag40731,"00000000");
        aids[0].putTag(EmvTerminalParams.defaultTag40768,"F200F0A001");
        // Every entry except 5 and 9 sets 57108 to "9F3704". Those two leave the tag out entirely
        // instead of giving it another value.
        aids[0].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[0].putTag(EmvTerminalParams.defaultTag57110,"00");
        aids[0].putTag(EmvTerminalParams.defaultTag57111,"00");
        aids[0].putTag(EmvTerminalParams.defaultTag57109,"00000000");
        // 57105, 57107 and 57106 are five-byte values set in every entry. Within a group of
        // entries built from one pattern they match, and across groups they differ: entries 2 to 4
        // use "DC4000A800" and "DC4004F800" where this entry uses "DC50FC9800" and "DE00FC9800".
        aids[0].putTag(EmvTerminalParams.defaultTag57105,"DC50FC9800");
        aids[0].putTag(EmvTerminalParams.defaultTag57107,"0010000000");
        aids[0].putTag(EmvTerminalParams.defaultTag57106,"DE00FC9800");
        // 57113 is "000000000000" in every entry except 25 and 26, which use "000000000002". 57120
        // and 57121 carry twelve-digit values that change more often from entry to entry.
        aids[0].putTag(EmvTerminalParams.defaultTag57113,"000000000000");
        aids[0].putTag(EmvTerminalParams.defaultTag57120,"000999999999");
        // Entry 0 has the smallest 57121 in the table, "000000000010". Entry 1 uses
        // "000000000500", and most entries with index 0x01 use values in the 000000500000 range.
        aids[0].putTag(EmvTerminalParams.defaultTag57121,"000000000010");
        aids[0].putTag(EmvTerminalParams.defaultTag24374,"02");
        // 151 is set in just three entries, 0, 2 and 12, and each time it holds the same string as
        // 40705 on the line before.
        aids[0].putTag(EmvTerminalParams.defaultTag40705,"001234567890");
        aids[0].putTag(EmvTerminalParams.defaultTag151,"001234567890");
        // Every entry that sets 40730 uses "0356", and every entry that sets 24362 uses the same
        // value. Because each entry is built separately, a change here has to be repeated in all
        // 32 entries.
        aids[0].putTag(EmvTerminalParams.defaultTag40730,"0356");
        aids[0].putTag(EmvTerminalParams.defaultTag24362,"0356");
                        // 40755 and 40757 are set, to "E0F8C8" and "22", in every entry except 3
                        // and 13. Those two leave them out, together with 24374, 40705 and 24362.
                        aids[0].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
                        aids[0].putTag(EmvTerminalParams.defaultTag40757, "22");
                        // 40806 takes one of two values. Entries 0, 1, 32 and 33 use "3600C000"
                        // and most other entries use "B6004000". Entries 6, 7, 8, 16, 17 and 18 do
                        // not set it at all.
                        aids[0].putTag(EmvTerminalParams.defaultTag40806, "3600C000");
        aids[0].encodeTlv();

        // Entry 1 differs from entry 0 in more than its index. It drops 24374, 40705 and 151. It
        // adds 57112, 40827 and 57092. It uses "01" and "0001" for 57110 and 57111 where entry 0
        // uses "00" for both.
        aids[1] = new EmvAidEntry();
        aids[1].setComment("Amex");
        aids[1].type = 1;
        aids[1].index = 0x02;
        aids[1].putTag(EmvTerminalParams.defaultTag40710, "A00000002501");
        aids[1].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[1].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[1].putTag(EmvTerminalParams.defaultTag24362,"0356");
        aids[1].putTag(EmvTerminalParams.defaultTag57105, "DC50FC9800");
        aids[1].putTag(EmvTerminalParams.defaultTag57106, "DE00FC9800");
        aids[1].putTag(EmvTerminalParams.defaultTag57107, "0010000000");
        aids[1].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[1].putTag(EmvTerminalParams.defaultTag57110, "01");
        aids[1].putTag(EmvTerminalParams.defaultTag57111, "0001");
        aids[1].putTag(EmvTerminalParams.defaultTag57112, "00");
        aids[1].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[1].putTag(EmvTerminalParams.defaultTag57120, "000999999999");
        // Entry 1 uses 000000000500 for 57121, fifty times entry 0's 000000000010. Its 57113 and
        // 57120 are the same as entry 0's.
        aids[1].putTag(EmvTerminalParams.defaultTag57121,"000000000500");
        // 40827 shows up in entries 1, 5 to 9, 15 to 33, and no Visa-pattern entry sets it. Entry
        // 1 uses 000000100000, the Mastercard-pattern entries use 000000002000, and entries 22 to
        // 33 use 999999999999.
        aids[1].putTag(EmvTerminalParams.defaultTag40827,"000000100000");
        aids[1].putTag(EmvTerminalParams.defaultTag40713,"0001");
        aids[1].putTag(EmvTerminalParams.defaultTag40731,"00000000");
        aids[1].putTag(EmvTerminalParams.defaultTag57092,"000000000000");
                aids[1].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
                aids[1].putTag(EmvTerminalParams.defaultTag40768, "F200F0A001");
                aids[1].putTag(EmvTerminalParams.defaultTag57089, "00");
                aids[1].putTag(EmvTerminalParams.defaultTag40806, "3600C000");
                aids[1].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[1].putTag(EmvTerminalParams.defaultTag57112,"01");
        aids[1].putTag(EmvTerminalParams.defaultTag40730,"0356");


        // Entries 2 to 9 all use index 0x02, and each has a counterpart among entries 12 to 19
        // with index 0x01 and the same 40710 value. Each entry is built on its own, so editing one
        // entry of a pair leaves its counterpart as it was.
        aids[2] = new EmvAidEntry();
        aids[2].setComment("visa");
        aids[2].type = 1;
        aids[2].index = 0x02;
        // Entries 2 and 12 share this 40710 value. The only value that differs between their tag
        // sets is 57121: 000000005000 here and 000000500001 in entry 12.
        aids[2].putTag(EmvTerminalParams.defaultTag40710, "A0000000031010");
        aids[2].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[2].putTag(EmvTerminalParams.defaultTag40713, "008C");
        aids[2].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[2].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[2].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[2].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[2].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[2].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[2].putTag(EmvTerminalParams.defaultTag57105, "DC4000A800");
        aids[2].putTag(EmvTerminalParams.defaultTag57107, "0010000000");
        aids[2].putTag(EmvTerminalParams.defaultTag57106, "DC4004F800");
        aids[2].putTag(EmvTerminalParams.defaultTag151, "001234567890");
        aids[2].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[2].putTag(EmvTerminalParams.defaultTag57120, "000999999999");
        // Two putTag calls sit on this one line. The second sets 24374 to "02", the value every
        // entry that sets 24374 uses. It is easy to miss when entries are edited line by line.
        aids[2].putTag(EmvTerminalParams.defaultTag57121,"000000005000");        aids[2].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[2].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[2].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[2].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[2].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[2].putTag(EmvTerminalParams.defaultTag40757, "22");


        // Entry 3 has the smallest tag set in the table, sixteen tags. Only its counterpart, entry
        // 13, has as few. Tags it does not put are not part of its TLV at all.
        aids[3] = new EmvAidEntry();
        aids[3].setComment("Visa");
        aids[3].type = 1;
        aids[3].index = 0x02;
        // Shares 57121 000000005000 with entry 2. Entry 3 differs from entry 2 in its 40710 value
        // and in the six tags it leaves out, 151 among them.
        aids[3].putTag(EmvTerminalParams.defaultTag40710, "A0000000032010");
        aids[3].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[3].putTag(EmvTerminalParams.defaultTag40713, "008C");
        aids[3].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[3].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[3].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[3].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[3].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[3].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[3].putTag(EmvTerminalParams.defaultTag57105, "DC4000A800");
        aids[3].putTag(EmvTerminalParams.defaultTag57107, "0010000000");
        aids[3].putTag(EmvTerminalParams.defaultTag57106, "DC4004F800");
        aids[3].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[3].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[3].putTag(EmvTerminalParams.defaultTag57120, "000999999999");
        aids[3].putTag(EmvTerminalParams.defaultTag57121,"000000005000");

        // Same tags as entry 2 except that 151 is absent. Beyond 40710, its one changed value is
        // 57121, 000000002000 against entry 2's 000000005000.
        aids[4] = new EmvAidEntry();
        aids[4].setComment("visa");
        aids[4].type = 1;
        aids[4].index = 0x02;
        aids[4].putTag(EmvTerminalParams.defaultTag40710, "A0000000033010");
        aids[4].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[4].putTag(EmvTerminalParams.defaultTag40713, "008C");
        aids[4].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[4].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[4].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[4].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[4].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[4].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[4].putTag(EmvTerminalParams.defaultTag57105, "DC4000A800");
        aids[4].putTag(EmvTerminalParams.defaultTag57107, "0010000000");
        aids[4].putTag(EmvTerminalParams.defaultTag57106, "DC4004F800");
        aids[4].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[4].putTag(EmvTerminalParams.defaultTag57120, "000999999999");
        aids[4].putTag(EmvTerminalParams.defaultTag57121,"000000002000");        aids[4].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[4].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[4].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[4].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[4].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[4].putTag(EmvTerminalParams.defaultTag40757, "22");

        // This entry follows the pattern used by entries 5 to 9 and 15 to 21. 57109 holds sixteen
        // digits instead of eight, and the five-byte 5710x values start with "FC50". Entries 5 and
        // 9 also add 40733 and the 14647576, 14647577 and 14647579 tags, which no other index 0x02
        // entry in this group sets together.
        aids[5] = new EmvAidEntry();
        aids[5].setComment("mastercard");
        aids[5].type = 1;
        aids[5].index = 0x02;
        aids[5].putTag(EmvTerminalParams.defaultTag40710, "A0000000041010");
        aids[5].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[5].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[5].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[5].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[5].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[5].putTag(EmvTerminalParams.defaultTag57111, "00");
        // 57109 is "6C00000000000000" in entries 5 to 9 and 15 to 21. Every other entry uses the
        // eight-digit "00000000".
        aids[5].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[5].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[5].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[5].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[5].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        // Entries 5 and 9 use 999999999999 for 57120. Entries 2 to 4 use 000999999999 and entries
        // 6 to 8 use 009999999999, so the upper value is set per entry, not per group.
        aids[5].putTag(EmvTerminalParams.defaultTag57120, "999999999999");
        aids[5].putTag(EmvTerminalParams.defaultTag57121,"000000000500");
        aids[5].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[5].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[5].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[5].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[5].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[5].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[5].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[5].putTag(EmvTerminalParams.defaultTag40733, "6C00800000000000");
        // The three 1464757x values differ by entry. Entry 5 sets 14647576 to "07" and 14647579 to
        // "30". Entry 9 sets them to "70" and "28". Entry 6 sets 14647576 to "70" with no
        // 14647579. Entries 7 and 8 set only 14647577, and every entry that sets it uses "08".
        aids[5].putTag(EmvTerminalParams.defaultTag14647576, "07");
        aids[5].putTag(EmvTerminalParams.defaultTag14647579, "30");
        aids[5].putTag(EmvTerminalParams.defaultTag14647577, "08");

        // Entries 6, 7 and 8 have the same shape and leave out 40806. Entry 6 differs from entry 7
        // only in 40710, in 57107 "0000800000" against "0000000000", and in its extra 14647576
        // tag. Entry 8 differs from entry 7 only in 40710.
        aids[6] = new EmvAidEntry();
        aids[6].setComment("maestro");
        aids[6].type = 1;
        aids[6].index = 0x02;
        aids[6].putTag(EmvTerminalParams.defaultTag40710, "A0000000043060");
        aids[6].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[6].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[6].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[6].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[6].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[6].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[6].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[6].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        // The only nonzero 57107 among the Mastercard-pattern entries. Its counterpart, entry 16,
        // goes back to "0000000000".
        aids[6].putTag(EmvTerminalParams.defaultTag57107, "0000800000");
        aids[6].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[6].putTag(EmvTerminalParams.defaultTag57113,"000000000000");
        aids[6].putTag(EmvTerminalParams.defaultTag57120,"009999999999");
        aids[6].putTag(EmvTerminalParams.defaultTag57121,"000000005000");
        aids[6].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[6].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[6].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[6].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[6].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[6].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[6].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[6].putTag(EmvTerminalParams.defaultTag14647577, "08");
        aids[6].putTag(EmvTerminalParams.defaultTag14647576, "70");

        // Same tags and values as entry 8 apart from 40710. Both differ from entry 6 as described
        // there.
        aids[7] = new EmvAidEntry();
        aids[7].setComment("maestro");
        aids[7].type = 1;
        aids[7].index = 0x02;
        aids[7].putTag(EmvTerminalParams.defaultTag40710, "A0000000042203");
        aids[7].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[7].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[7].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[7].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[7].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[7].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[7].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[7].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[7].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[7].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[7].putTag(EmvTerminalParams.defaultTag57113,"000000000000");
        aids[7].putTag(EmvTerminalParams.defaultTag57120,"009999999999");
        aids[7].putTag(EmvTerminalParams.defaultTag57121,"000000005000");
        aids[7].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[7].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[7].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[7].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[7].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[7].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[7].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[7].putTag(EmvTerminalParams.defaultTag14647577, "08");

        // Matches entry 7 tag for tag except for the 40710 value. Its index 0x01 counterpart is
        // entry 18.
        aids[8] = new EmvAidEntry();
        aids[8].setComment("maestro");
        aids[8].type = 1;
        aids[8].index = 0x02;
        aids[8].putTag(EmvTerminalParams.defaultTag40710, "A0000000101030");
        aids[8].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[8].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[8].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[8].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[8].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[8].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[8].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[8].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[8].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[8].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[8].putTag(EmvTerminalParams.defaultTag57113,"000000000000");
        aids[8].putTag(EmvTerminalParams.defaultTag57120,"009999999999");
        aids[8].putTag(EmvTerminalParams.defaultTag57121,"000000005000");
        aids[8].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[8].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[8].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[8].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[8].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[8].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[8].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[8].putTag(EmvTerminalParams.defaultTag14647577, "08");

        // Uses the same 40710 value and index as entry 5, so updateAID receives two records for
        // that pair in array order, slot 5 first and slot 9 later. They differ in 57121,
        // 000000000500 in entry 5 against 000000005000 here, and in their 14647576 and 14647579
        // values.
        aids[9] = new EmvAidEntry();
        aids[9].setComment("MasterCard credit or debit");
        aids[9].type = 1;
        aids[9].index = 0x02;
        aids[9].putTag(EmvTerminalParams.defaultTag40710, "A0000000041010");
        aids[9].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[9].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[9].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[9].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[9].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[9].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[9].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[9].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[9].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[9].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[9].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[9].putTag(EmvTerminalParams.defaultTag57120, "999999999999");
        aids[9].putTag(EmvTerminalParams.defaultTag57121,"000000005000");
        aids[9].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[9].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[9].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[9].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[9].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[9].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[9].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[9].putTag(EmvTerminalParams.defaultTag40733, "6C00800000000000");
        aids[9].putTag(EmvTerminalParams.defaultTag14647576, "70");
        aids[9].putTag(EmvTerminalParams.defaultTag14647577, "08");
        aids[9].putTag(EmvTerminalParams.defaultTag14647579, "28");

        // Index 0x01 counterpart of entry 2, with the same tags including 151. Only 57121 differs,
        // 000000500001 here against 000000005000.
        aids[12] = new EmvAidEntry();
        aids[12].setComment("visa");
        aids[12].type = 1;
        aids[12].index = 0x01;
        aids[12].putTag(EmvTerminalParams.defaultTag40710, "A0000000031010");
        aids[12].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[12].putTag(EmvTerminalParams.defaultTag40713, "008C");
        aids[12].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[12].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[12].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[12].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[12].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[12].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[12].putTag(EmvTerminalParams.defaultTag57105, "DC4000A800");
        aids[12].putTag(EmvTerminalParams.defaultTag57107, "0010000000");
        aids[12].putTag(EmvTerminalParams.defaultTag57106, "DC4004F800");
        aids[12].putTag(EmvTerminalParams.defaultTag151, "001234567890");
        aids[12].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[12].putTag(EmvTerminalParams.defaultTag57120, "000999999999");
        // Entries 12, 13, 14, 16, 17 and 18 use 000000500001 for 57121. Entries 15, 19, 20 and 21
        // use 000000500000, one lower in the last digit.
        aids[12].putTag(EmvTerminalParams.defaultTag57121,"000000500001");        aids[12].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[12].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[12].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[12].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[12].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[12].putTag(EmvTerminalParams.defaultTag40757, "22");

        // Counterpart of entry 3, with the same sixteen-tag set and no 24374, 40705, 24362, 40755
        // or 40757. Only its index and its 57121 value, 000000500001, differ from entry 3.
        aids[13] = new EmvAidEntry();
        aids[13].setComment("Visa");
        aids[13].type = 1;
        aids[13].index = 0x01;
        aids[13].putTag(EmvTerminalParams.defaultTag40710, "A0000000032010");
        aids[13].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[13].putTag(EmvTerminalParams.defaultTag40713, "008C");
        aids[13].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[13].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[13].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[13].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[13].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[13].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[13].putTag(EmvTerminalParams.defaultTag57105, "DC4000A800");
        aids[13].putTag(EmvTerminalParams.defaultTag57107, "0010000000");
        aids[13].putTag(EmvTerminalParams.defaultTag57106, "DC4004F800");
        aids[13].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[13].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[13].putTag(EmvTerminalParams.defaultTag57120, "000999999999");
        aids[13].putTag(EmvTerminalParams.defaultTag57121,"000000500001");

        // Counterpart of entry 4, with its index set to 0x01 and its 57121 raised to 000000500001.
        // Like entry 4 it does not set 151.
        aids[14] = new EmvAidEntry();
        aids[14].setComment("visa");
        aids[14].type = 1;
        aids[14].index = 0x01;
        aids[14].putTag(EmvTerminalParams.defaultTag40710, "A0000000033010");
        aids[14].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[14].putTag(EmvTerminalParams.defaultTag40713, "008C");
        aids[14].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[14].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[14].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[14].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[14].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[14].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[14].putTag(EmvTerminalParams.defaultTag57105, "DC4000A800");
        aids[14].putTag(EmvTerminalParams.defaultTag57107, "0010000000");
        aids[14].putTag(EmvTerminalParams.defaultTag57106, "DC4004F800");
        aids[14].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[14].putTag(EmvTerminalParams.defaultTag57120, "000999999999");
        aids[14].putTag(EmvTerminalParams.defaultTag57121,"000000500001");        aids[14].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[14].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[14].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[14].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[14].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[14].putTag(EmvTerminalParams.defaultTag40757, "22");
        // Built from entry 5's pattern but not the same. It adds 57108. It drops 40733 and the
        // three 1464757x tags. It narrows 57120 to 009999999999 and uses 000000500000 for 57121.
        aids[15] = new EmvAidEntry();
        aids[15].setComment("mastercard");
        aids[15].type = 1;
        aids[15].index = 0x01;
        // Entries 15 and 19 share this 40710 value and index 0x01 and have identical tag values.
        // Only their setComment text differs, so the service receives the same TLV twice in a row
        // for them.
        aids[15].putTag(EmvTerminalParams.defaultTag40710, "A0000000041010");
        aids[15].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[15].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[15].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[15].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[15].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[15].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[15].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[15].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[15].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[15].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[15].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[15].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[15].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[15].putTag(EmvTerminalParams.defaultTag57121,"000000500000");
        aids[15].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[15].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[15].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[15].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[15].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[15].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[15].putTag(EmvTerminalParams.defaultTag40757, "22");
        // Counterpart of entry 6, but it sets 57107 to "0000000000", narrows 57120 to 000999999999
        // and has no 14647576 or 14647577. Like entry 6 it leaves out 40806.
        aids[16] = new EmvAidEntry();
        aids[16].setComment("maestro");
        aids[16].type = 1;
        aids[16].index = 0x01;
        aids[16].putTag(EmvTerminalParams.defaultTag40710, "A0000000043060");
        aids[16].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[16].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[16].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[16].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[16].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[16].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[16].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[16].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[16].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[16].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[16].putTag(EmvTerminalParams.defaultTag57113,"000000000000");
        aids[16].putTag(EmvTerminalParams.defaultTag57120,"000999999999");
        aids[16].putTag(EmvTerminalParams.defaultTag57121,"000000500001");
        aids[16].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[16].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[16].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[16].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[16].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[16].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[16].putTag(EmvTerminalParams.defaultTag40757, "22");
        // Counterpart of entry 7. It uses 000999999999 for 57120 and 000000500001 for 57121 and
        // has no 14647577; the rest matches.
        aids[17] = new EmvAidEntry();
        aids[17].setComment("maestro");
        aids[17].type = 1;
        aids[17].index = 0x01;
        aids[17].putTag(EmvTerminalParams.defaultTag40710, "A0000000042203");
        aids[17].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[17].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[17].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[17].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[17].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[17].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[17].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[17].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[17].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[17].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[17].putTag(EmvTerminalParams.defaultTag57113,"000000000000");
        aids[17].putTag(EmvTerminalParams.defaultTag57120,"000999999999");
        aids[17].putTag(EmvTerminalParams.defaultTag57121,"000000500001");
        aids[17].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[17].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[17].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[17].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[17].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[17].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[17].putTag(EmvTerminalParams.defaultTag40757, "22");
        // Counterpart of entry 8, with the same changes entry 17 makes to entry 7: a narrower
        // 57120, a larger 57121 and no 14647577.
        aids[18] = new EmvAidEntry();
        aids[18].setComment("maestro");
        aids[18].type = 1;
        aids[18].index = 0x01;
        aids[18].putTag(EmvTerminalParams.defaultTag40710, "A0000000101030");
        aids[18].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[18].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[18].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[18].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[18].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[18].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[18].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[18].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[18].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[18].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[18].putTag(EmvTerminalParams.defaultTag57113,"000000000000");
        aids[18].putTag(EmvTerminalParams.defaultTag57120,"000999999999");
        aids[18].putTag(EmvTerminalParams.defaultTag57121,"000000500001");
        aids[18].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[18].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[18].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[18].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[18].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[18].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[18].putTag(EmvTerminalParams.defaultTag40757, "22");
        // Counterpart of entry 9. It adds 57108, drops 40733 and the 1464757x tags, and uses
        // 009999999999 and 000000500000 for 57120 and 57121, which makes it identical to entry 15
        // in everything but the comment text.
        aids[19] = new EmvAidEntry();
        aids[19].setComment("MasterCard credit or debit");
        aids[19].type = 1;
        aids[19].index = 0x01;
        aids[19].putTag(EmvTerminalParams.defaultTag40710, "A0000000041010");
        aids[19].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[19].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[19].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[19].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[19].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[19].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[19].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[19].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[19].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[19].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[19].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[19].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[19].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[19].putTag(EmvTerminalParams.defaultTag57121,"000000500000");
        aids[19].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[19].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[19].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[19].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[19].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[19].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[19].putTag(EmvTerminalParams.defaultTag40757, "22");

        // Shares its 40710 value and index 0x01 with entry 16, so both are sent for that pair,
        // entry 16 first. Entry 20 also sets 40806 and 57108, uses 009999999999 for 57120 and
        // 000000500000 for 57121 where entry 16 has 000999999999 and 000000500001.
        aids[20] = new EmvAidEntry();
        aids[20].setComment("MasterCard debit");
        aids[20].type = 1;
        aids[20].index = 0x01;
        aids[20].putTag(EmvTerminalParams.defaultTag40710, "A0000000043060");
        aids[20].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[20].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[20].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[20].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[20].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[20].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[20].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[20].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[20].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[20].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[20].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[20].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[20].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[20].putTag(EmvTerminalParams.defaultTag57121,"000000500000");
        aids[20].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[20].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[20].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[20].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[20].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[20].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[20].putTag(EmvTerminalParams.defaultTag40757, "22");


        // Its 40710 value appears in no other entry. Every other tag and value matches entry 19,
        // so it was built from that entry's pattern.
        aids[21] = new EmvAidEntry();
        aids[21].setComment("MasterCard");
        aids[21].type = 1;
        aids[21].index = 0x01;
        aids[21].putTag(EmvTerminalParams.defaultTag40710, "A0000000044010");
        aids[21].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[21].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[21].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[21].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[21].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[21].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[21].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[21].putTag(EmvTerminalParams.defaultTag57109, "6C00000000000000");
        aids[21].putTag(EmvTerminalParams.defaultTag57105, "FC50BCA000");
        aids[21].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[21].putTag(EmvTerminalParams.defaultTag57106,"FC50BCF800");
        aids[21].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[21].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[21].putTag(EmvTerminalParams.defaultTag57121,"000000500000");
        aids[21].putTag(EmvTerminalParams.defaultTag40827,"000000002000");
        aids[21].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[21].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[21].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[21].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[21].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[21].putTag(EmvTerminalParams.defaultTag40757, "22");

        // Entries 22 to 33 follow a different pattern. 57110 and 57111 hold values such as "50"
        // and "20" or "05" and "00". All three five-byte 5710x values are zero except in entries
        // 24 and 31. 57112 is "31", and 40827 is 999999999999.
        aids[22] = new EmvAidEntry();
        aids[22].setComment("jcb");
        aids[22].type = 1;
        aids[22].index = 0x01;
        aids[22].putTag(EmvTerminalParams.defaultTag40710, "A0000000651010");
        aids[22].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[22].putTag(EmvTerminalParams.defaultTag40713, "0200");
        aids[22].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[22].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[22].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[22].putTag(EmvTerminalParams.defaultTag57110, "50");
        aids[22].putTag(EmvTerminalParams.defaultTag57111, "20");
        aids[22].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[22].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[22].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[22].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[22].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[22].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        // Here 57120 is 000000002001 and 57121 is 000000002000, one apart in the last digit.
        // Entries 23 to 26 use a similar pair, and entries 27 to 33 widen 57120 to 009999999999
        // while keeping 57121 at 000000002000.
        aids[22].putTag(EmvTerminalParams.defaultTag57120, "000000002001");
        aids[22].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[22].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[22].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[22].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[22].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[22].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[22].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[22].putTag(EmvTerminalParams.defaultTag40757, "22");
        // Differs from entry 22 in its 40710 value, in 40713 "0020", in 40731 "00002710", in 57110
        // and 57111 set to "00", and in an added 40733 of sixteen zero digits, which every entry
        // from here to 33 also sets.
        aids[23] = new EmvAidEntry();
        aids[23].setComment("jcb");
        aids[23].type = 1;
        aids[23].index = 0x01;
        aids[23].putTag(EmvTerminalParams.defaultTag40710, "A0000003330101");
        aids[23].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[23].putTag(EmvTerminalParams.defaultTag40713, "0020");
        aids[23].putTag(EmvTerminalParams.defaultTag40731, "00002710");
        aids[23].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[23].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[23].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[23].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[23].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[23].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[23].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[23].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[23].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[23].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[23].putTag(EmvTerminalParams.defaultTag57120, "000000002001");
        aids[23].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[23].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[23].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[23].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[23].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[23].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[23].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[23].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[23].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");
        // Same 40710 value and index as entry 23, so that pair is sent twice. Entry 24 differs
        // only in 57106, "0000008000" against all zeros, and in 57121, which rises to 000000002001
        // and so equals its 57120.
        aids[24] = new EmvAidEntry();
        aids[24].setComment("jcb");
        aids[24].type = 1;
        aids[24].index = 0x01;
        aids[24].putTag(EmvTerminalParams.defaultTag40710, "A0000003330101");
        aids[24].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[24].putTag(EmvTerminalParams.defaultTag40713, "0020");
        aids[24].putTag(EmvTerminalParams.defaultTag40731, "00002710");
        aids[24].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[24].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[24].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[24].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[24].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[24].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[24].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[24].putTag(EmvTerminalParams.defaultTag57106,"0000008000");
        aids[24].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[24].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[24].putTag(EmvTerminalParams.defaultTag57120, "000000002001");
        aids[24].putTag(EmvTerminalParams.defaultTag57121,"000000002001");
        aids[24].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[24].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[24].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[24].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[24].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[24].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[24].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[24].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Index 0x02 entry. It and entry 26 are the only ones with a nonzero 57113, 000000000002.
        // Its 40731 is "00004E20" and its 57110 is "05".
        aids[25] = new EmvAidEntry();
        aids[25].setComment("Rupay");
        aids[25].type = 1;
        aids[25].index = 0x02;
        aids[25].putTag(EmvTerminalParams.defaultTag40710, "A0000005241010");
        aids[25].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[25].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[25].putTag(EmvTerminalParams.defaultTag40731, "00004E20");
        aids[25].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[25].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[25].putTag(EmvTerminalParams.defaultTag57110, "05");
        aids[25].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[25].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[25].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[25].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[25].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[25].putTag(EmvTerminalParams.defaultTag57113,"000000000002");
        aids[25].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[25].putTag(EmvTerminalParams.defaultTag57120, "000000002001");
        aids[25].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[25].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[25].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[25].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[25].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[25].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[25].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[25].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[25].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Same tags and values as entry 25, field for field, including index 0x02. The service
        // receives that TLV twice in a row, and only the position in the array tells the two apart
        // in a failure log.
        aids[26] = new EmvAidEntry();
        aids[26].setComment("Rupay");
        aids[26].type = 1;
        aids[26].index = 0x02;
        aids[26].putTag(EmvTerminalParams.defaultTag40710, "A0000005241010");
        aids[26].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[26].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[26].putTag(EmvTerminalParams.defaultTag40731, "00004E20");
        aids[26].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[26].putTag(EmvTerminalParams.defaultTag57108,"9F3704");
        aids[26].putTag(EmvTerminalParams.defaultTag57110, "05");
        aids[26].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[26].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[26].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[26].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[26].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[26].putTag(EmvTerminalParams.defaultTag57113,"000000000002");
        aids[26].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[26].putTag(EmvTerminalParams.defaultTag57120, "000000002001");
        aids[26].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[26].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[26].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[26].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[26].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[26].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[26].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[26].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[26].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Index 0x01 entry with the same 40710 value as entry 25. It resets 40731, 57110 and 57113
        // to zeros and widens 57120 to 009999999999.
        aids[27] = new EmvAidEntry();
        aids[27].setComment("Rupay");
        aids[27].type = 1;
        aids[27].index = 0x01;
        aids[27].putTag(EmvTerminalParams.defaultTag40710, "A0000005241010");
        aids[27].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[27].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[27].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[27].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[27].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[27].putTag(EmvTerminalParams.defaultTag57110, "00");
        aids[27].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[27].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[27].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[27].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[27].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[27].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[27].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[27].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[27].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[27].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[27].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[27].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[27].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[27].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[27].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[27].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[27].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Uses a 40710 value shared with entries 31, 32 and 33. It also shares the "0001" 40713
        // and the "50"/"20" 57110/57111 pair that entry 22 uses.
        aids[28] = new EmvAidEntry();
        aids[28].setComment("Rupay");
        aids[28].type = 1;
        aids[28].index = 0x01;
        aids[28].putTag(EmvTerminalParams.defaultTag40710, "A0000001523010");
        aids[28].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[28].putTag(EmvTerminalParams.defaultTag40713, "0001");
        aids[28].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[28].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[28].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[28].putTag(EmvTerminalParams.defaultTag57110, "50");
        aids[28].putTag(EmvTerminalParams.defaultTag57111, "20");
        aids[28].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[28].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[28].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[28].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[28].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[28].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[28].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[28].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[28].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[28].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[28].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[28].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[28].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[28].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[28].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[28].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Same 40710 value and index 0x01 as entry 27. The only difference is 57110, "05" here
        // against "00" there.
        aids[29] = new EmvAidEntry();
        aids[29].setComment("Rupay");
        aids[29].type = 1;
        aids[29].index = 0x01;
        aids[29].putTag(EmvTerminalParams.defaultTag40710, "A0000005241010");
        aids[29].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[29].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[29].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[29].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[29].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[29].putTag(EmvTerminalParams.defaultTag57110, "05");
        aids[29].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[29].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[29].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[29].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[29].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[29].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[29].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[29].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[29].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[29].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[29].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[29].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[29].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[29].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[29].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[29].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[29].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Same tags and values as entry 29, so the table holds three index 0x01 records for this
        // 40710 value, in slots 27, 29 and 30.
        aids[30] = new EmvAidEntry();
        aids[30].setComment("Rupay");
        aids[30].type = 1;
        aids[30].index = 0x01;
        aids[30].putTag(EmvTerminalParams.defaultTag40710, "A0000005241010");
        aids[30].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[30].putTag(EmvTerminalParams.defaultTag40713, "0002");
        aids[30].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[30].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[30].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[30].putTag(EmvTerminalParams.defaultTag57110, "05");
        aids[30].putTag(EmvTerminalParams.defaultTag57111, "00");
        aids[30].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[30].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[30].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[30].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[30].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[30].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[30].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[30].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[30].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[30].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[30].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[30].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[30].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[30].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[30].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[30].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Index 0x02 counterpart of entry 28. It sets 40731 to "00004E20" and 57107 to
        // "0410000000", the only nonzero five-byte 5710x value among entries 22 to 33 apart from
        // entry 24's 57106.
        aids[31] = new EmvAidEntry();
        aids[31].setComment("Rupay");
        aids[31].type = 1;
        aids[31].index = 0x02;
        aids[31].putTag(EmvTerminalParams.defaultTag40710, "A0000001523010");
        aids[31].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[31].putTag(EmvTerminalParams.defaultTag40713, "0001");
        aids[31].putTag(EmvTerminalParams.defaultTag40731, "00004E20");
        aids[31].putTag(EmvTerminalParams.defaultTag40806, "B6004000");
        aids[31].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[31].putTag(EmvTerminalParams.defaultTag57110, "50");
        aids[31].putTag(EmvTerminalParams.defaultTag57111, "20");
        aids[31].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[31].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[31].putTag(EmvTerminalParams.defaultTag57107, "0410000000");
        aids[31].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[31].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[31].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[31].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[31].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[31].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[31].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[31].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[31].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[31].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[31].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[31].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[31].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");
        //Diners
        aids[32] = new EmvAidEntry();
        // Same 40710 value and index as entry 28 and identical to it apart from 40806, "3600C000"
        // here against "B6004000". So this pair of records is sent twice with that one difference.
        aids[32].setComment("Diners");
        aids[32].type = 1;
        aids[32].index = 0x01;
        aids[32].putTag(EmvTerminalParams.defaultTag40710, "A0000001523010");
        aids[32].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[32].putTag(EmvTerminalParams.defaultTag40713, "0001");
        aids[32].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[32].putTag(EmvTerminalParams.defaultTag40806, "3600C000");
        aids[32].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[32].putTag(EmvTerminalParams.defaultTag57110, "50");
        aids[32].putTag(EmvTerminalParams.defaultTag57111, "20");
        aids[32].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[32].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[32].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[32].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[32].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[32].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[32].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[32].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[32].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[32].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[32].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[32].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[32].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[32].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[32].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[32].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");

        // Index 0x02 entry for the same 40710 value as entry 31. It uses "00000000" for 40731,
        // zeros for 57107 and "3600C000" for 40806, where entry 31 has "00004E20", "0410000000"
        // and "B6004000".
        aids[33] = new EmvAidEntry();
        aids[33].setComment("Diners");
        aids[33].type = 1;
        aids[33].index = 0x02;
        aids[33].putTag(EmvTerminalParams.defaultTag40710, "A0000001523010");
        aids[33].putTag(EmvTerminalParams.defaultTag57089, "00");
        aids[33].putTag(EmvTerminalParams.defaultTag40713, "0001");
        aids[33].putTag(EmvTerminalParams.defaultTag40731, "00000000");
        aids[33].putTag(EmvTerminalParams.defaultTag40806, "3600C000");
        aids[33].putTag(EmvTerminalParams.defaultTag57108, "9F3704");
        aids[33].putTag(EmvTerminalParams.defaultTag57110, "50");
        aids[33].putTag(EmvTerminalParams.defaultTag57111, "20");
        aids[33].putTag(EmvTerminalParams.defaultTag57109, "00000000");
        aids[33].putTag(EmvTerminalParams.defaultTag57105, "0000000000");
        aids[33].putTag(EmvTerminalParams.defaultTag57107, "0000000000");
        aids[33].putTag(EmvTerminalParams.defaultTag57106,"0000000000");
        aids[33].putTag(EmvTerminalParams.defaultTag57113, "000000000000");
        aids[33].putTag(EmvTerminalParams.defaultTag57112, "31");
        aids[33].putTag(EmvTerminalParams.defaultTag57120, "009999999999");
        aids[33].putTag(EmvTerminalParams.defaultTag57121,"000000002000");
        aids[33].putTag(EmvTerminalParams.defaultTag40827,"999999999999");
        aids[33].putTag(EmvTerminalParams.defaultTag24374,"02");
        aids[33].putTag(EmvTerminalParams.defaultTag40705, "001234567890");
        aids[33].putTag(EmvTerminalParams.defaultTag40730, "0356");
        aids[33].putTag(EmvTerminalParams.defaultTag24362, "0356");
        aids[33].putTag(EmvTerminalParams.defaultTag40755, "E0F8C8");
        aids[33].putTag(EmvTerminalParams.defaultTag40757, "22");
        aids[33].putTag(EmvTerminalParams.defaultTag40733, "0000000000000000");
        // Walks every slot in index order, so records reach the service in the order 0 to 9, then
        // 12 to 33. Where two entries share type, index and 40710 value, the later slot is always
        // sent after the earlier one.
        for (int i = 0; i < aids.length; i++) {
            // The try sits inside the loop, but its catch leaves the loop. A single
            // RemoteException therefore ends the whole load, and the entries after it are not
            // sent.
            try {
                // Needed for slots 10 and 11, and for any slot left unassigned after an edit.
                // Without it, reading aids[i].type on a null slot throws a NullPointerException,
                // which the catch below does not handle.
                if (aids[i] == null) continue;
                // encodeTlv is evaluated here for the call and again for the message text in each
                // branch. The entry is not changed between those calls, so the logged TLV is built
                // from the same tags as the one sent.
                boolean updateAidRst = emvService.updateAID(aids[i].type, aids[i].index, aids[i].encodeTlv());
                // only failure messages are emitted
                if (updateAidRst) {
                    // The message is built but never logged or returned. A failed update is
                    // logged below.
                    String message = "update AID success:" + aids[i].encodeTlv();
                } else {
                    // A failure line holds the full TLV and, on a new line, the setComment text.
                    // This is the only place in the class where the comment strings are read, so
                    // they help only in matching a logged failure to its entry.
                    String message = "updateAID false:" + aids[i].encodeTlv() + "\n" + aids[i].getComment();
                    Log.e(TAG, message);
                }

            } catch (RemoteException e) {
                // Leaves the loop at the first remote failure without a log line, unlike the RID
                // loop below, which logs and moves on. Entries not yet sent stay unsent until
                // setAids is called again.
                break;
            }
        }
    }


    /**
     * Same dispatch as setAids: an action of 3 clears the stored RIDs and any other value sends
     * every record in the list below with action 1. The method returns void and rethrows nothing,
     * so failures show up only as Log.e lines.
     */
    public void setRids(int emvAction) {
        // 3 clears the stored RIDs instead of loading them
        if (emvAction == 3) {
            try {
                // The record argument is null for a clear. A false result or a RemoteException
                // is logged.
                boolean clearRidRst = emvService.updateRID(3, null);
                // A false result gets a fixed message with no record data, since nothing was sent
                // but the clear request.
                if (!clearRidRst) {
                    Log.e(TAG, "clear RIDs false");
                }
            } catch (RemoteException e) {
                // The exception is logged with its stack trace and not rethrown, so the method
                // still returns normally after a failed clear.
                Log.e(TAG, "clear RIDs failed", e);
            }
            // Returns before the record list is built, so a clear never loads any RIDs in the same
            // call.
            return;
        }

        new RidLoader();
        // Each element is one complete record as a single hex string. It goes to loadRid and then
        // unchanged to updateRID, so an edit here changes exactly what the service receives. Array
        // order sets the order of the updateRID calls, and each record is sent in its own call
        // with no batching.
        String[] preRsaKeys = new String[]{
                "9F0605A0000000259F2201CADF0281F8C23ECBD7119F479C2EE546C123A585D697A7D10B55C2D28BEF0D299C01DC65420A03FE5227ECDECB8025FBC86EEBC1935298C1753AB849936749719591758C315FA150400789BB14FADD6EAE2AD617DA38163199D1BAD5D3F8F6A7A20AEF420ADFE2404D30B219359C6A4952565CCCA6F11EC5BE564B49B0EA5BF5B3DC8C5C6401208D0029C3957A8C5922CBDE39D3A564C6DEBB6BD2AEF91FC27BB3D3892BEB9646DCE2E1EF8581EFFA712158AAEC541C0BBB4B3E279D7DA54E45A0ACC3570E712C9F7CDF985CFAFD382AE13A3B214A9E8E1E71AB1EA707895112ABC3A97D0FCB0AE2EE5C85492B6CFD54885CDD6337E895CC70FB3255E3DF03146BDA32B1AA171444C7E8F88075A74FBFE845765FDF0403000003DF050420311216DF060101DF070101",
                "9F0605A0000000259F220162DF0260BA29DE83090D8D5F4DFFCEB98918995A768F41D0183E1ACA3EF8D5ED9062853E4080E0D289A5CEDD4DD96B1FEA2C53428436CE15A2A1BFE69D46197D3F5A79BCF8F4858BFFA04EDB07FC5BE8560D9CE38F5C3CA3C742EDFDBAE3B5E6DDA45557DF0314CCC7303FF295A9F35BA61BD31E27EABD59658265DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C1DF028190E69E319C34D1B4FB43AED4BD8BBA6F7A8B763F2F6EE5DDF7C92579A984F89C4A9C15B27037764C58AC7E45EFBC34E138E56BA38F76E803129A8DDEB5E1CC8C6B30CF634A9C9C1224BF1F0A9A18D79ED41EBCF1BE78087AE8B7D2F896B1DE8B7E784161A138A0F2169AD33E146D1B16AB595F9D7D98BE671062D217F44EB68C68640C7D57465A063F6BAC776D3E2DAC61DF0314DC79D6B5FC879362299BC5A637DAD2E0D99656B8DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C2DF0281B0B875002F38BA26D61167C5D440367604AD38DF2E93D8EE8DA0E8D9C0CF4CC5788D11DEA689E5F41D23A3DA3E0B1FA5875AE25620F5A6BCCEE098C1B35C691889D7D0EF670EB8312E7123FCC5DC7D2F0719CC80E1A93017F944D097330EDF945762FEE62B7B0BA0348228DBF38D4216E5A67A7EF74F5D3111C44AA31320F623CB3C53E60966D6920067C9E082B746117E48E4F00E110950CA54DA3E38E5453BD5544E3A6760E3A6A42766AD2284E0C9AFDF03148E748296359A7428F536ADDA8E2C037E2B697EF6DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C3DF0281F8B93182ABE343DFBF388C71C4D6747DCDEC60367FE63CFAA942D7D323E688D0832836548BF0EDFF1EDEEB882C75099FF81A93FA525C32425B36023EA02A8899B9BF7D7934E86F997891823006CEAA93091A73C1FDE18ABD4F87A22308640C064C8C027685F1B2DB7B741B67AB0DE05E870481C5F972508C17F57E4F833D63220F6EA2CFBB878728AA5887DE407D10C6B8F58D46779ECEC1E2155487D52C78A5C03897F2BB580E0A2BBDE8EA2E1C18F6AAF3EB3D04C3477DEAB88F150C8810FD1EF8EB0596866336FE2C1FBC6BEC22B4FE5D885647726DB59709A505F75C49E0D8D71BF51E4181212BE2142AB2A1E8C0D3B7136CD7B7708E4DDF031412F1790CB0273DC73C6E70784BC24C12E8DB71F6DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C8DF028190BF0CFCED708FB6B048E3014336EA24AA007D7967B8AA4E613D26D015C4FE7805D9DB131CED0D2A8ED504C3B5CCD48C33199E5A5BF644DA043B54DBF60276F05B1750FAB39098C7511D04BABC649482DDCF7CC42C8C435BAB8DD0EB1A620C31111D1AAAF9AF6571EEBD4CF5A08496D57E7ABDBB5180E0A42DA869AB95FB620EFF2641C3702AF3BE0B0C138EAEF202E21DDF031433BD7A059FAB094939B90A8F35845C9DC779BD50DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C9DF0281B0B362DB5733C15B8797B8ECEE55CB1A371F760E0BEDD3715BB270424FD4EA26062C38C3F4AAA3732A83D36EA8E9602F6683EECC6BAFF63DD2D49014BDE4D6D603CD744206B05B4BAD0C64C63AB3976B5C8CAAF8539549F5921C0B700D5B0F83C4E7E946068BAAAB5463544DB18C63801118F2182EFCC8A1E85E53C2A7AE839A5C6A3CABE73762B70D170AB64AFC6CA482944902611FB0061E09A67ACB77E493D998A0CCF93D81A4F6C0DC6B7DF22E62DBDF03148E8DFF443D78CD91DE88821D70C98F0638E51E49DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201CADF0281F8C23ECBD7119F479C2EE546C123A585D697A7D10B55C2D28BEF0D299C01DC65420A03FE5227ECDECB8025FBC86EEBC1935298C1753AB849936749719591758C315FA150400789BB14FADD6EAE2AD617DA38163199D1BAD5D3F8F6A7A20AEF420ADFE2404D30B219359C6A4952565CCCA6F11EC5BE564B49B0EA5BF5B3DC8C5C6401208D0029C3957A8C5922CBDE39D3A564C6DEBB6BD2AEF91FC27BB3D3892BEB9646DCE2E1EF8581EFFA712158AAEC541C0BBB4B3E279D7DA54E45A0ACC3570E712C9F7CDF985CFAFD382AE13A3B214A9E8E1E71AB1EA707895112ABC3A97D0FCB0AE2EE5C85492B6CFD54885CDD6337E895CC70FB3255E3DF03146BDA32B1AA171444C7E8F88075A74FBFE845765FDF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F220102DF0270AF4B8D230FDFCB1538E975795A1DB40C396A5359FAA31AE095CB522A5C82E7FFFB252860EC2833EC3D4A665F133DD934EE1148D81E2B7E03F92995DDF7EB7C90A75AB98E69C92EC91A533B21E1C4918B43AFED5780DE13A32BBD37EBC384FA3DD1A453E327C56024DACAEA74AA052C4DDF031433F5B0344943048237EC89B275A95569718AEE20DF0403000003DF050420311223DF060101DF070101",
                "9F0605A0000000259F220103DF028180B0C2C6E2A6386933CD17C239496BF48C57E389164F2A96BFF133439AE8A77B20498BD4DC6959AB0C2D05D0723AF3668901937B674E5A2FA92DDD5E78EA9D75D79620173CC269B35F463B3D4AAFF2794F92E6C7A3FB95325D8AB95960C3066BE548087BCB6CE12688144A8B4A66228AE4659C634C99E36011584C095082A3A3E3DF03148708A3E3BBC1BB0BE73EBD8D19D4E5D20166BF6CDF0403000003DF050420311223DF060101DF070101",
                "9F0605A0000000259F220104DF0260D0F543F03F2517133EF2BA4A1104486758630DCFE3A883C77B4E4844E39A9BD6360D23E6644E1E071F196DDF2E4A68B4A3D93D14268D7240F6A14F0D714C17827D279D192E88931AF7300727AE9DA80A3F0E366AEBA61778171737989E1EE309DF0314FDD7139EC7E0C33167FD61AD3CADBD68D66E91C5DF0403000003DF050420311223DF060101DF070101",
                "9F0605A0000000259F22010EDF028190AA94A8C6DAD24F9BA56A27C09B01020819568B81A026BE9FD0A3416CA9A71166ED5084ED91CED47DD457DB7E6CBCD53E560BC5DF48ABC380993B6D549F5196CFA77DFB20A0296188E969A2772E8C4141665F8BB2516BA2C7B5FC91F8DA04E8D512EB0F6411516FB86FC021CE7E969DA94D33937909A53A57F907C40C22009DA7532CB3BE509AE173B39AD6A01BA5BB85DF0314A7266ABAE64B42A3668851191D49856E17F8FBCDDF0403000003DF050420311223DF060101DF070101",
                "9F0605A0000000259F22010FDF0281B0C8D5AC27A5E1FB89978C7C6479AF993AB3800EB243996FBB2AE26B67B23AC482C4B746005A51AFA7D2D83E894F591A2357B30F85B85627FF15DA12290F70F05766552BA11AD34B7109FA49DE29DCB0109670875A17EA95549E92347B948AA1F045756DE56B707E3863E59A6CBE99C1272EF65FB66CBB4CFF070F36029DD76218B21242645B51CA752AF37E70BE1A84FF31079DC0048E928883EC4FADD497A719385C2BBBEBC5A66AA5E5655D18034EC5DF0314A73472B3AB557493A9BC2179CC8014053B12BAB4DF0403000003DF050420311223DF060101DF070101",
                "9F0605A0000000259F220110DF0281F8CF98DFEDB3D3727965EE7797723355E0751C81D2D3DF4D18EBAB9FB9D49F38C8C4A826B99DC9DEA3F01043D4BF22AC3550E2962A59639B1332156422F788B9C16D40135EFD1BA94147750575E636B6EBC618734C91C1D1BF3EDC2A46A43901668E0FFC136774080E888044F6A1E65DC9AAA8928DACBEB0DB55EA3514686C6A732CEF55EE27CF877F110652694A0E3484C855D882AE191674E25C296205BBB599455176FDD7BBC549F27BA5FE35336F7E29E68D783973199436633C67EE5A680F05160ED12D1665EC83D1997F10FD05BBDBF9433E8F797AEE3E9F02A34228ACE927ABE62B8B9281AD08D3DF5C7379685045D7BA5FCDE58637DF0314C729CF2FD262394ABC4CC173506502446AA9B9FDDF0403000003DF050420311223DF060101DF070101",
                "9F0605A0000000259F220165DF028190E53EB41F839DDFB474F272CD0CBE373D5468EB3F50F39C95BDF4D39FA82B98DABC9476B6EA350C0DCE1CD92075D8C44D1E57283190F96B3537D9E632C461815EBD2BAF36891DF6BFB1D30FA0B752C43DCA0257D35DFF4CCFC98F84198D5152EC61D7B5F74BD09383BD0E2AA42298FFB02F0D79ADB70D72243EE537F75536A8A8DF962582E9E6812F3A0BE02A4365400DDF0314894C5D08D4EA28BB79DC46CEAD998B877322F416DF0403000003DF050420311223DF060101DF070101",
                "9F0605A0000000259F2201CADF0281F8C23ECBD7119F479C2EE546C123A585D697A7D10B55C2D28BEF0D299C01DC65420A03FE5227ECDECB8025FBC86EEBC1935298C1753AB849936749719591758C315FA150400789BB14FADD6EAE2AD617DA38163199D1BAD5D3F8F6A7A20AEF420ADFE2404D30B219359C6A4952565CCCA6F11EC5BE564B49B0EA5BF5B3DC8C5C6401208D0029C3957A8C5922CBDE39D3A564C6DEBB6BD2AEF91FC27BB3D3892BEB9646DCE2E1EF8581EFFA712158AAEC541C0BBB4B3E279D7DA54E45A0ACC3570E712C9F7CDF985CFAFD382AE13A3B214A9E8E1E71AB1EA707895112ABC3A97D0FCB0AE2EE5C85492B6CFD54885CDD6337E895CC70FB3255E3DF03146BDA32B1AA171444C7E8F88075A74FBFE845765FDF0403000003DF050420311216DF060101DF070101",
                "9F0605A0000000039F220199DF050420251231DF028180AB79FCC9520896967E776E64444E5DCDD6E13611874F3985722520425295EEA4BD0C2781DE7F31CD3D041F565F747306EED62954B17EDABA3A6C5B85A1DE1BEB9A34141AF38FCF8279C9DEA0D5A6710D08DB4124F041945587E20359BAB47B7575AD94262D4B25F264AF33DEDCF28E09615E937DE32EDC03C54445FE7E382777DF040103DF03144ABFFD6B1C51212D05552E431C5B17007D2F5E6DDF070101",
                "9F0605A0000000039F220195DF050420251231DF028190BE9E1FA5E9A803852999C4AB432DB28600DCD9DAB76DFAAA47355A0FE37B1508AC6BF38860D3C6C2E5B12A3CAAF2A7005A7241EBAA7771112C74CF9A0634652FBCA0E5980C54A64761EA101A114E0F0B5572ADD57D010B7C9C887E104CA4EE1272DA66D997B9A90B5A6D624AB6C57E73C8F919000EB5F684898EF8C3DBEFB330C62660BED88EA78E909AFF05F6DA627BDF040103DF0314EE1511CEC71020A9B90443B37B1D5F6E703030F6DF070101",
                "9F0605A0000000039F220192DF050420251231DF0281B0996AF56F569187D09293C14810450ED8EE3357397B18A2458EFAA92DA3B6DF6514EC060195318FD43BE9B8F0CC669E3F844057CBDDF8BDA191BB64473BC8DC9A730DB8F6B4EDE3924186FFD9B8C7735789C23A36BA0B8AF65372EB57EA5D89E7D14E9C7B6B557460F10885DA16AC923F15AF3758F0F03EBD3C5C2C949CBA306DB44E6A2C076C5F67E281D7EF56785DC4D75945E491F01918800A9E2DC66F60080566CE0DAF8D17EAD46AD8E30A247C9FDF040103DF0314429C954A3859CEF91295F663C963E582ED6EB253DF070101",
                "9F0605A0000000039F220190DF050420251231DF0240C26B3CB3833E42D8270DC10C8999B2DA18106838650DA0DBF154EFD51100AD144741B2A87D6881F8630E3348DEA3F78038E9B21A697EB2A6716D32CBF26086F1DF040103DF0314B3AE2BC3CAFC05EEEFAA46A2A47ED51DE679F823DF070101",
                "9F0605A0000000039F220194DF050420251231DF0281F8ACD2B12302EE644F3F835ABD1FC7A6F62CCE48FFEC622AA8EF062BEF6FB8BA8BC68BBF6AB5870EED579BC3973E121303D34841A796D6DCBC41DBF9E52C4609795C0CCF7EE86FA1D5CB041071ED2C51D2202F63F1156C58A92D38BC60BDF424E1776E2BC9648078A03B36FB554375FC53D57C73F5160EA59F3AFC5398EC7B67758D65C9BFF7828B6B82D4BE124A416AB7301914311EA462C19F771F31B3B57336000DFF732D3B83DE07052D730354D297BEC72871DCCF0E193F171ABA27EE464C6A97690943D59BDABB2A27EB71CEEBDAFA1176046478FD62FEC452D5CA393296530AA3F41927ADFE434A2DF2AE3054F8840657A26E0FC617DF040103DF0314C4A3C43CCF87327D136B804160E47D43B60E6E0FDF070101",
                "9F0605A0000000039F220109DF050420311217DF0281F89D912248DE0A4E39C1A7DDE3F6D2588992C1A4095AFBD1824D1BA74847F2BC4926D2EFD904B4B54954CD189A54C5D1179654F8F9B0D2AB5F0357EB642FEDA95D3912C6576945FAB897E7062CAA44A4AA06B8FE6E3DBA18AF6AE3738E30429EE9BE03427C9D64F695FA8CAB4BFE376853EA34AD1D76BFCAD15908C077FFE6DC5521ECEF5D278A96E26F57359FFAEDA19434B937F1AD999DC5C41EB11935B44C18100E857F431A4A5A6BB65114F174C2D7B59FDF237D6BB1DD0916E644D709DED56481477C75D95CDD68254615F7740EC07F330AC5D67BCD75BF23D28A140826C026DBDE971A37CD3EF9B8DF644AC385010501EFC6509D7A41DF040103DF03141FF80A40173F52D7D27E0F26A146A1C8CCB29046DF070101",
                "9F0605A0000000039F220196DF050420251231DF028180B74586D19A207BE6627C5B0AAFBC44A2ECF5A2942D3A26CE19C4FFAEEE920521868922E893E7838225A3947A2614796FB2C0628CE8C11E3825A56D3B1BBAEF783A5C6A81F36F8625395126FA983C5216D3166D48ACDE8A431212FF763A7F79D9EDB7FED76B485DE45BEB829A3D4730848A366D3324C3027032FF8D16A1E44D8DDF040103DF03147616E9AC8BE014AF88CA11A8FB17967B7394030EDF070101",
                "9F0605A0000000039F220197DF050420251231DF0260AF0754EAED977043AB6F41D6312AB1E22A6809175BEB28E70D5F99B2DF18CAE73519341BBBD327D0B8BE9D4D0E15F07D36EA3E3A05C892F5B19A3E9D3413B0D97E7AD10A5F5DE8E38860C0AD004B1E06F4040C295ACB457A788551B6127C0B29DF040103DF03148001CA76C1203955E2C62841CD6F201087E564BFDF070101",
                "9F0605A0000000039F220198DF050420251231DF0270CA026E52A695E72BD30AF928196EEDC9FAF4A619F2492E3FB31169789C276FFBB7D43116647BA9E0D106A3542E3965292CF77823DD34CA8EEC7DE367E08070895077C7EFAD939924CB187067DBF92CB1E785917BD38BACE0C194CA12DF0CE5B7A50275AC61BE7C3B436887CA98C9FD39DF040103DF0314E7AC9AA8EED1B5FF1BD532CF1489A3E5557572C1DF070101",
                "9F0605A0000000049F2201EFDF050420251231DF0281F8A191CB87473F29349B5D60A88B3EAEE0973AA6F1A082F358D849FDDFF9C091F899EDA9792CAF09EF28F5D22404B88A2293EEBBC1949C43BEA4D60CFD879A1539544E09E0F09F60F065B2BF2A13ECC705F3D468B9D33AE77AD9D3F19CA40F23DCF5EB7C04DC8F69EBA565B1EBCB4686CD274785530FF6F6E9EE43AA43FDB02CE00DAEC15C7B8FD6A9B394BABA419D3F6DC85E16569BE8E76989688EFEA2DF22FF7D35C043338DEAA982A02B866DE5328519EBBCD6F03CDD686673847F84DB651AB86C28CF1462562C577B853564A290C8556D818531268D25CC98A4CC6A0BDFFFDA2DCCA3A94C998559E307FDDF915006D9A987B07DDAEB3BDF040103DF031421766EBB0EE122AFB65D7845B73DB46BAB65427ADF070101",
                "9F0605A0000000049F2201FADF050420251231DF028190A90FCD55AA2D5D9963E35ED0F440177699832F49C6BAB15CDAE5794BE93F934D4462D5D12762E48C38BA83D8445DEAA74195A301A102B2F114EADA0D180EE5E7A5C73E0C4E11F67A43DDAB5D55683B1474CC0627F44B8D3088A492FFAADAD4F42422D0E7013536C3C49AD3D0FAE96459B0F6B1B6056538A3D6D44640F94467B108867DEC40FAAECD740C00E2B7A8852DDF040103DF03145BED4068D96EA16D2D77E03D6036FC7A160EA99CDF070101",
                "9F0605A0000000049F2201F0DF050420251231DF0281D0999EA2D430D60614E100706C7DA213E1C77AD18C11BD70BC42CEBD80A3C94EC5E736D345EA7ADE2B9E0BC8816E567D39412EB728C2B2CCE73DEBC9FA25D4919BF5420C986083FBC0750895AFBA6B9DAA62B1B7D8439CF29E720D085D5D0962A9443B1F738E6560EF0EED7572815EA87A1B07570F119867DD6CC5D4DE06AA5373847D17A610ECF932FA2C94234E68AF84A9E0DAA18116B326016B70136F493482FEAE98E4AE682BF96C59279752248DEC915ED6F9BB73F9206155D961B50865E1CA6D47322FCE22DCF1957182B6E99CBBDF040103DF0314B8EA49169B54F3B7FF0DF3A8B6388C82A1DBE730DF070101",
                "9F0605A0000000049F2201F3DF050420251231DF02819098F0C770F23864C2E766DF02D1E833DFF4FFE92D696E1642F0A88C5694C6479D16DB1537BFE29E4FDC6E6E8AFD1B0EB7EA0124723C333179BF19E93F10658B2F776E829E87DAEDA9C94A8B3382199A350C077977C97AFF08FD11310AC950A72C3CA5002EF513FCCC286E646E3C5387535D509514B3B326E1234F9CB48C36DDD44B416D23654034A66F403BA511C5EFA3DF040103DF0314A69AC7603DAF566E972DEDC2CB433E07E8B01A9ADF070101",
                "9F0605A0000000049F2201F4DF050420251231DF02709CFAD54B40297C1CDE23FCB3EF68D318341A4727AE1DAA2BEBE35872EF3DC90746297B066ED1CE3C07C1F234FF5490425E8B14674CC57E4397A51584FF5EBA6B5D54D99D2C9FC99D5E4CACB3487ABA790F28E304987AFA7F5F92E22D89FF510C1B581941166C7CCB11EFB08DE607460DDF040103DF031498CEB9E0E8ED52ABDD8549FD50ACECA3BF51A786DF070101",
                "9F0605A0000000049F2201F1DF050420251231DF0281B0A0DCF4BDE19C3546B4B6F0414D174DDE294AABBB828C5A834D73AAE27C99B0B053A90278007239B6459FF0BBCD7B4B9C6C50AC02CE91368DA1BD21AAEADBC65347337D89B68F5C99A09D05BE02DD1F8C5BA20E2F13FB2A27C41D3F85CAD5CF6668E75851EC66EDBF98851FD4E42C44C1D59F5984703B27D5B9F21B8FA0D93279FBBF69E090642909C9EA27F898959541AA6757F5F624104F6E1D3A9532F2A6E51515AEAD1B43B3D7835088A2FAFA7BE7DF040103DF0314D8E68DA167AB5A85D8C3D55ECB9B0517A1A5B4BBDF070101",
                "9F0605A0000000049F2201F8DF050420251231DF028180A1F5E1C9BD8650BD43AB6EE56B891EF7459C0A24FA84F9127D1A6C79D4930F6DB1852E2510F18B61CD354DB83A356BD190B88AB8DF04284D02A4204A7B6CB7C5551977A9B36379CA3DE1A08E69F301C95CC1C20506959275F41723DD5D2925290579E5A95B0DF6323FC8E9273D6F849198C4996209166D9BFC973C361CC826E1DF040103DF0314F06ECC6D2AAEBF259B7E755A38D9A9B24E2FF3DDDF070101",
                "9F0605A0000000049F2201FEDF050420251231DF028180A653EAC1C0F786C8724F737F172997D63D1C3251C44402049B865BAE877D0F398CBFBE8A6035E24AFA086BEFDE9351E54B95708EE672F0968BCD50DCE40F783322B2ABA04EF137EF18ABF03C7DBC5813AEAEF3AA7797BA15DF7D5BA1CBAF7FD520B5A482D8D3FEE105077871113E23A49AF3926554A70FE10ED728CF793B62A1DF040103DF03149A295B05FB390EF7923F57618A9FDA2941FC34E0DF070101",
                "9F0605A0000000049F220104DF050420311217DF028190A6DA428387A502D7DDFB7A74D3F412BE762627197B25435B7A81716A700157DDD06F7CC99D6CA28C2470527E2C03616B9C59217357C2674F583B3BA5C7DCF2838692D023E3562420B4615C439CA97C44DC9A249CFCE7B3BFB22F68228C3AF13329AA4A613CF8DD853502373D62E49AB256D2BC17120E54AEDCED6D96A4287ACC5C04677D4A5A320DB8BEE2F775E5FEC5DF0403000003DF0314381A035DA58B482EE2AF75F4C3F2CA469BA4AA6CDF060101DF070101",
                "9F0605A0000000049F220105DF050420311223DF0281B0B8048ABC30C90D976336543E3FD7091C8FE4800DF820ED55E7E94813ED00555B573FECA3D84AF6131A651D66CFF4284FB13B635EDD0EE40176D8BF04B7FD1C7BACF9AC7327DFAA8AA72D10DB3B8E70B2DDD811CB4196525EA386ACC33C0D9D4575916469C4E4F53E8E1C912CC618CB22DDE7C3568E90022E6BBA770202E4522A2DD623D180E215BD1D1507FE3DC90CA310D27B3EFCCD8F83DE3052CAD1E48938C68D095AAC91B5F37E28BB49EC7ED597DF0403000003DF0314EBFA0D5D06D8CE702DA3EAE890701D45E274C845DF060101DF070101",
                "9F0605A0000000049F220106DF050420311223DF0281F8CB26FC830B43785B2BCE37C81ED334622F9622F4C89AAE641046B2353433883F307FB7C974162DA72F7A4EC75D9D657336865B8D3023D3D645667625C9A07A6B7A137CF0C64198AE38FC238006FB2603F41F4F3BB9DA1347270F2F5D8C606E420958C5F7D50A71DE30142F70DE468889B5E3A08695B938A50FC980393A9CBCE44AD2D64F630BB33AD3F5F5FD495D31F37818C1D94071342E07F1BEC2194F6035BA5DED3936500EB82DFDA6E8AFB655B1EF3D0D7EBF86B66DD9F29F6B1D324FE8B26CE38AB2013DD13F611E7A594D675C4432350EA244CC34F3873CBA06592987A1D7E852ADC22EF5A2EE28132031E48F74037E3B34AB747FDF0403000003DF0314F910A1504D5FFB793D94F3B500765E1ABCAD72D9DF060101DF070101",
                "9F0605A0000003339F220109DF050420301231DF0403000003DF060101DF070101DF0281B0EB374DFC5A96B71D2863875EDA2EAFB96B1B439D3ECE0B1826A2672EEEFA7990286776F8BD989A15141A75C384DFC14FEF9243AAB32707659BE9E4797A247C2F0B6D99372F384AF62FE23BC54BCDC57A9ACD1D5585C303F201EF4E8B806AFB809DB1A3DB1CD112AC884F164A67B99C7D6E5A8A6DF1D3CAE6D7ED3D5BE725B2DE4ADE23FA679BF4EB15A93D8A6E29C7FFA1A70DE2E54F593D908A3BF9EBBD760BBFDC8DB8B54497E6C5BE0E4A4DAC29E5DF0314A075306EAB0045BAF72CDD33B3B678779DE1F527",
                "9F0605A0000003339F22010ADF050420301231DF0403000003DF060101DF070101DF028180B2AB1B6E9AC55A75ADFD5BBC34490E53C4C3381F34E60E7FAC21CC2B26DD34462B64A6FAE2495ED1DD383B8138BEA100FF9B7A111817E7B9869A9742B19E5C9DAC56F8B8827F11B05A08ECCF9E8D5E85B0F7CFA644EFF3E9B796688F38E006DEB21E101C01028903A06023AC5AAB8635F8E307A53AC742BDCE6A283F585F48EFDF0314C88BE6B2417C4F941C9371EA35A377158767E4E3",
                "9F0605A0000003339F22010BDF050420301231DF0403000003DF060101DF070101DF0281F8CF9FDF46B356378E9AF311B0F981B21A1F22F250FB11F55C958709E3C7241918293483289EAE688A094C02C344E2999F315A72841F489E24B1BA0056CFAB3B479D0E826452375DCDBB67E97EC2AA66F4601D774FEAEF775ACCC621BFEB65FB0053FC5F392AA5E1D4C41A4DE9FFDFDF1327C4BB874F1F63A599EE3902FE95E729FD78D4234DC7E6CF1ABABAA3F6DB29B7F05D1D901D2E76A606A8CBFFFFECBD918FA2D278BDB43B0434F5D45134BE1C2781D157D501FF43E5F1C470967CD57CE53B64D82974C8275937C5D8502A1252A8A5D6088A259B694F98648D9AF2CB0EFD9D943C69F896D49FA39702162ACB5AF29B90BADE005BC157DF0314BD331F9996A490B33C13441066A09AD3FEB5F66C",
                "9F0605A0000003339F220108DF050420301231DF0403000003DF060101DF070101DF028190B61645EDFD5498FB246444037A0FA18C0F101EBD8EFA54573CE6E6A7FBF63ED21D66340852B0211CF5EEF6A1CD989F66AF21A8EB19DBD8DBC3706D135363A0D683D046304F5A836BC1BC632821AFE7A2F75DA3C50AC74C545A754562204137169663CFCC0B06E67E2109EBA41BC67FF20CC8AC80D7B6EE1A95465B3B2657533EA56D92D539E5064360EA4850FED2D1BFDF0314EE23B616C95C02652AD18860E48787C079E8E85A",
                "9F0605A0000003339F22010CDF050420301231DF0403000003DF060101DF070101DF028190DED9E1BC8E749CAD749484BFB472445BC81FFAA89707648C342AA30D1BE60D5ED0F6CEABA25C683D4503CB11CAF91A39727593CF2BEEAE8032EFACC44FDF8DA31D6007139D4595E8655C7495CF46A9D593A83E3C65B2CBF2AF1EEA02D1F96951A946616B5AB21CA0BF34D12D05F6AE183508A7AC7A46913BDCE5FDC3914CA750018B130CA5BAD49AD8C02291ACA5CFFDDF0314D7DD7AAC8B67A9A3CC72F35F5D96F265E16EB3FE",
                "9F0607A00000015230109F22015DDF050420301231DF0403000003DF060101DF070101DF0281F8AD938EA9888E5155F8CD272749172B3A8C504C17460EFA0BED7CBC5FD32C4A80FD810312281B5A35562800CDC325358A9639C501A537B7AE43DF263E6D232B811ACDB6DDE979D55D6C911173483993A423A0A5B1E1A70237885A241B8EEBB5571E2D32B41F9CC5514DF83F0D69270E109AF1422F985A52CCE04F3DF269B795155A68AD2D6B660DDCD759F0A5DA7B64104D22C2771ECE7A5FFD40C774E441379D1132FAF04CDF55B9504C6DCE9F61776D81C7C45F19B9EFB3749AC7D486A5AD2E781FA9D082FB2677665B99FA5F1553135A1FD2A2A9FBF625CA84A7D736521431178F13100A2516F9A43CE095B032B886C7A6AB126E203BE7DF0314B51EC5F7DE9BB6D8BCE8FB5F69BA57A04221F39B",
                "9F0607A00000015230109F22015CDF050420301231DF0403000003DF060101DF070101DF0281B0833F275FCF5CA4CB6F1BF880E54DCFEB721A316692CAFEB28B698CAECAFA2B2D2AD8517B1EFB59DDEFC39F9C3B33DDEE40E7A63C03E90A4DD261BC0F28B42EA6E7A1F307178E2D63FA1649155C3A5F926B4C7D7C258BCA98EF90C7F4117C205E8E32C45D10E3D494059D2F2933891B979CE4A831B301B0550CDAE9B67064B31D8B481B85A5B046BE8FFA7BDB58DC0D7032525297F26FF619AF7F15BCEC0C92BCDCBC4FB207D115AA65CD04C1CF982191DF031460154098CBBA350F5F486CA31083D1FC474E31F8",
                "9F0607A00000015230109F22015BDF050420301231DF0403000003DF060101DF070101DF028190D3F45D065D4D900F68B2129AFA38F549AB9AE4619E5545814E468F382049A0B9776620DA60D62537F0705A2C926DBEAD4CA7CB43F0F0DD809584E9F7EFBDA3778747BC9E25C5606526FAB5E491646D4DD28278691C25956C8FED5E452F2442E25EDC6B0C1AA4B2E9EC4AD9B25A1B836295B823EDDC5EB6E1E0A3F41B28DB8C3B7E3E9B5979CD7E079EF024095A1D19DDDF03144DC5C6CAB6AE96974D9DC8B2435E21F526BC7A60",
                "9F0607A00000052410109F22016BDF050420311224DF060101DF070101DF028190C9DFDB625ADA4B5E86049F85A0237627B59524F52BD499B4C5482C1EE012D61A1446E9383CC0B7EE2922D323A5ECDA12941EA8177CFA512DA6B5B7663A89B793B10D314CBB776EB96D0B1734EDE7E1591713915E9991B7B4E8A017A6901279AEBDD6136C9FE7E0C6CBF94C77FA606B629D00B1F890473905EB4DAD1AD93B29C2C1829A82F880B08986B9387611EE409DDF0403000003DF03149602428A46271C63CCC6DD99477CDB70435D6D5B",
                "9F0607A00000052410109F22016CDF050420241231DF060101DF070101DF0281B0C76259FF785ABD5FF613223C01F5BDA0F36F9342CF336B66C32D4B2CD5096E094D8E04DFA11A9B2E3BC78DA63B5C10148D8ED79EBA685D5D0EFE1C58B3F929D861B40FF3AAA3B527148D0C24921EE42DA048E01E38F6A3A49DFA67DD1CD5DD2091412DD36D3269FAF7D2E0FFB1A3E028969CB6BA5A9303A6FF65540F421B069A31B553398EE525EFA5C2CE26BCB81C5345018D5E3E9B7130F72F598C0EAA4682D4DA2F2204518780A8108F82DDC9CF1FDF0403000003DF03143B18A21BF34F781208145D7567982513D1CE8C92",
                "9F0607A00000052410109F22016DDF050420271231DF060101DF070101DF0281F8B747E8CB3615E8D26231355488F3C76C4746F7BB1C381E6C6E6ABF0A6D7CD93CFC6B2C310288CA8BE7EE1730DE621A59D1BB2D8C02C9148FA06E5D1F5E672EEFCE8AECBAD4A1C18F3175F1BEA1AEF539376592366B46A5044E32E59B3F35F50E85F843BA01851E5386B7EBE27367D3D483C5472D3020AF42116DDDA32341557EBABB043EBC6006B99A652009045BFA50C527028586E05942E1D594223B49FE8566931C31FBE8C903ABD4F283E1FAB03D758247EC4B728A85A9897601B753293263ADBD10BE988D0C52FE0091C2721DC02C5130FC7663E95739A70EE2F84DFD2E50C88A1A26587EF7CC047FCA2D03C2CF0CE4B524B4EC3F07DF0403000003DF0314411008F9921B89C62E2160F6D0358614115ECD4A",
                "9F0607A00000052410109F22016ADF050420311224DF060101DF070101DF02818092795EAA4FE39EB30441FE952D5423778E02F86783B89DD7C587AE80A69F4D6DC55EAFB6604040D875C72002425EE529CE4EA26FD864BAD760160C2AA0C5AF92381894A5CBBC8AB3AF2641606C379B927A397CB1E9B9EA2EF8C0A9C0DDEBB81B0F8913A118F7044156EA7D23AF626EAF30C2C9ECE8534D3563EF5FE95DE76249DF0403000003DF031451ED4570323CD41A0348BDFEA81CCC0B8D9BAB3F",
                "9F0607A00000006510109F22010FDF0281909EFBADDE4071D4EF98C969EB32AF854864602E515D6501FDE576B310964A4F7C2CE842ABEFAFC5DC9E26A619BCF2614FE07375B9249BEFA09CFEE70232E75FFD647571280C76FFCA87511AD255B98A6B577591AF01D003BD6BF7E1FCE4DFD20D0D0297ED5ECA25DE261F37EFE9E175FB5F12D2503D8CFB060A63138511FE0E125CF3A643AFD7D66DCF9682BD246DDEA1DF03142A1B82DE00F5F0C401760ADF528228D3EDE0F403DF0403000003DF050420311223DF060101DF070101",
                "9F0607A00000006510109F220109DF028180B72A8FEF5B27F2B550398FDCC256F714BAD497FF56094B7408328CB626AA6F0E6A9DF8388EB9887BC930170BCC1213E90FC070D52C8DCD0FF9E10FAD36801FE93FC998A721705091F18BC7C98241CADC15A2B9DA7FB963142C0AB640D5D0135E77EBAE95AF1B4FEFADCF9C012366BDDA0455C1564A68810D7127676D493890BDDF03144410C6D51C2F83ADFD92528FA6E38A32DF048D0ADF050420311223DF060101DF070101DF0403000003",
                "9F0607A00000006510109F220110DF02819099B63464EE0B4957E4FD23BF923D12B61469B8FFF8814346B2ED6A780F8988EA9CF0433BC1E655F05EFA66D0C98098F25B659D7A25B8478A36E489760D071F54CDF7416948ED733D816349DA2AADDA227EE45936203CBF628CD033AABA5E5A6E4AE37FBACB4611B4113ED427529C636F6C3304F8ABDD6D9AD660516AE87F7F2DDF1D2FA44C164727E56BBC9BA23C0285DF0314C75E5210CBE6E8F0594A0F1911B07418CADB5BABDF0403000003DF050420311223DF060101DF070101",
                "9F0607A00000006510109F220111DF0281B0A2583AA40746E3A63C22478F576D1EFC5FB046135A6FC739E82B55035F71B09BEB566EDB9968DD649B94B6DEDC033899884E908C27BE1CD291E5436F762553297763DAA3B890D778C0F01E3344CECDFB3BA70D7E055B8C760D0179A403D6B55F2B3B083912B183ADB7927441BED3395A199EEFE0DEBD1F5FC3264033DA856F4A8B93916885BD42F9C1F456AAB8CFA83AC574833EB5E87BB9D4C006A4B5346BD9E17E139AB6552D9C58BC041195336485DF0314D9FD62C9DD4E6DE7741E9A17FB1FF2C5DB948BCBDF0403000003DF050420311223DF060101DF070101",
                "9F0607A00000006510109F220113DF0281F8A3270868367E6E29349FC2743EE545AC53BD3029782488997650108524FD051E3B6EACA6A9A6C1441D28889A5F46413C8F62F3645AAEB30A1521EEF41FD4F3445BFA1AB29F9AC1A74D9A16B93293296CB09162B149BAC22F88AD8F322D684D6B49A12413FC1B6AC70EDEDB18EC1585519A89B50B3D03E14063C2CA58B7C2BA7FB22799A33BCDE6AFCBEB4A7D64911D08D18C47F9BD14A9FAD8805A15DE5A38945A97919B7AB88EFA11A88C0CD92C6EE7DC352AB0746ABF13585913C8A4E04464B77909C6BD94341A8976C4769EA6C0D30A60F4EE8FA19E767B170DF4FA80312DBA61DB645D5D1560873E2674E1F620083F30180BD96CA589DF031454CFAE617150DFA09D3F901C9123524523EBEDF3DF0403000003DF050420311223DF060101DF070101",
                "9F0607A00000006510109F220114DF0281F8AEED55B9EE00E1ECEB045F61D2DA9A66AB637B43FB5CDBDB22A2FBB25BE061E937E38244EE5132F530144A3F268907D8FD648863F5A96FED7E42089E93457ADC0E1BC89C58A0DB72675FBC47FEE9FF33C16ADE6D341936B06B6A6F5EF6F66A4EDD981DF75DA8399C3053F430ECA342437C23AF423A211AC9F58EAF09B0F837DE9D86C7109DB1646561AA5AF0289AF5514AC64BC2D9D36A179BB8A7971E2BFA03A9E4B847FD3D63524D43A0E8003547B94A8A75E519DF3177D0A60BC0B4BAB1EA59A2CBB4D2D62354E926E9C7D3BE4181E81BA60F8285A896D17DA8C3242481B6C405769A39D547C74ED9FF95A70A796046B5EFF36682DC29DF0314C0D15F6CD957E491DB56DCDD1CA87A03EBE06B7BDF0403000003DF050420311223DF060101DF070101"
        };
        // Unlike the AID loop, the try/catch sits inside each iteration and does not break. A
        // failed record is logged, and the loop goes on with the next one, so one bad record does
        // not block the rest.
        for (String preRsaKey : preRsaKeys) {
            try {
                // Skips empty strings, so a blank element can stay in the array without a call
                // being made. A null element would throw a NullPointerException here instead, and
                // only RemoteException is caught.
                if (preRsaKey.length() == 0) {
                    continue;
                }
                // A fresh RidLoader is made for each record, so nothing parsed from one record can
                // carry over into the next.
                RidLoader loader = new RidLoader();
                // loadRid runs before updateRID. If it throws an unchecked exception, that
                // exception escapes the catch, ends the loop and leaves setRids, so later records
                // are not sent.
                loader.loadRid(preRsaKey);
                // Action 1 is passed for every record, and a false result is logged.
                boolean updateRidRst = emvService.updateRID(1, preRsaKey);
                if (!updateRidRst) {
                    Log.e(TAG, "updateRID false:" + preRsaKey);
                }
            } catch (RemoteException e) {
                // The failure line carries the full record string and the stack trace. Then the
                // loop moves on to the next record instead of stopping.
                Log.e(TAG, "updateRID failed:" + preRsaKey, e);
            }
        }

    }
}
