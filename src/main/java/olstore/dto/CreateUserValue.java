package olstore.dto;

/**
 * A new user: the fields of a UserValue and the password.
 */
public class CreateUserValue extends UserValue {

    private String passwd;

    public String getPasswd() { return passwd; }
    public void setPasswd(String passwd) { this.passwd = passwd; }
}
