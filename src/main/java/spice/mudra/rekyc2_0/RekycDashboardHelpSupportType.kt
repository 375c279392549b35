/*
 * Subclassing TypeToken keeps the full ArrayList<ContactDetail> generic type at runtime, so
 * reflective code can rebuild that list despite type erasure.
 */
package spice.mudra.rekyc2_0

import com.google.common.reflect.TypeToken

import spice.mudra.aob4.sucessModel.ContactDetail

class RekycDashboardHelpSupportType : TypeToken<ArrayList<ContactDetail>>() {
}
