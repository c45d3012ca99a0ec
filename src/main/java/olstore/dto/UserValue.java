/*
 * Holds a user's displayable fields and a nested AddressValue as a serializable value. It has no
 * password, so a value of this class can be passed around without exposing one.
 */
package olstore.dto;

import java.io.Serializable;

/**
 * A user as shown and edited: names, email, phone, role, username and address
 * (no password).
 */
public class UserValue implements Serializable {

    private String username;
    private String fname;
    private String lname;
    private String emailAdd;
    private String phoneNum;
    private String role;
    /**
     * The address starts as null, so readers must handle a user without an address.
     */
    private AddressValue address;

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getFname() { return fname; }
    public void setFname(String fname) { this.fname = fname; }
    public String getLname() { return lname; }
    public void setLname(String lname) { this.lname = lname; }
    public String getEmailAdd() { return emailAdd; }
    public void setEmailAdd(String emailAdd) { this.emailAdd = emailAdd; }
    public String getPhoneNum() { return phoneNum; }
    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public AddressValue getAddress() { return address; }
    public void setAddress(AddressValue address) { this.address = address; }
}
