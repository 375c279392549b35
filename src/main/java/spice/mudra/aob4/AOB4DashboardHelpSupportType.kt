/*
 * Subclass that keeps the generic type, an ArrayList of ContactDetail, readable at runtime.
 */
package spice.mudra.aob4

import com.google.common.reflect.TypeToken
import spice.mudra.aob4.sucessModel.ContactDetail

class AOB4DashboardHelpSupportType : TypeToken<ArrayList<ContactDetail>>()
