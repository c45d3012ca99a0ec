package olstore.session.helper;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Service endpoint: the items on special offer, as rows of text
 * (item id, name, price, type name, short description), and the type names.
 */
public interface ItemSpecialHelper extends Remote {

    String[][] allSpecials() throws Exception, RemoteException;

    String[][] getSpecials(String type) throws Exception, RemoteException;

    String[] getTypes() throws Exception, RemoteException;
}
