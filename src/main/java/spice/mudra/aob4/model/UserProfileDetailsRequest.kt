/*
 * A named list type whose elements are UserProfileDetailsRequestItem records.
 */
package spice.mudra.aob4.model

import java.util.ArrayList

class UserProfileDetailsRequest : ArrayList<UserProfileDetailsRequestItem>()
