/*
 * Optional attributes for the "Pi" child of PidDemoOptionInfo. Values are set only through the
 * constructor and read through getters, and null attributes are omitted unless an empty default is
 * declared.
 */
package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

public class PiDemoOptionInfo {
    /**
     * With empty="P", Simple XML writes "P" when ms is null and supplies "P" when the attribute is
     * missing on read.
     */
    @Attribute(required = false, empty = "P")
    private String ms;
    /**
     * Works the same way as ms, with a default of "100". A null mv is written as mv="100".
     */
    @Attribute(required = false, empty = "100")
    private String mv;
    @Attribute(required = false)
    private String name;
    @Attribute(required = false)
    private String lname;
    @Attribute(required = false)
    private String lmv;
    @Attribute(required = false)
    private String gender;
    @Attribute(required = false)
    private String dob;
    @Attribute(required = false)
    private String dobt;
    @Attribute(required = false)
    private String age;
    @Attribute(required = false)
    private String phone;
    @Attribute(required = false)
    private String email;

    /**
     * Eleven positional strings. The pairs name/lname and dob/dobt sit next to each other, so a
     * swapped pair still compiles and produces the wrong attributes.
     */
    public PiDemoOptionInfo(String ms, String mv, String name, String lname, String lmv, String gender, String dob, String dobt, String age, String phone, String email) {
        this.ms = ms;
        this.mv = mv;
        this.name = name;
        this.lname = lname;
        this.lmv = lmv;
        this.gender = gender;
        this.dob = dob;
        this.dobt = dobt;
        this.age = age;
        this.phone = phone;
        this.email = email;
    }

    public String getAge() {
        return age;
    }

    public String getDob() {
        return dob;
    }

    public String getDobt() {
        return dobt;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getLmv() {
        return lmv;
    }

    public String getLname() {
        return lname;
    }

    public String getMs() {
        return ms;
    }

    public String getMv() {
        return mv;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
