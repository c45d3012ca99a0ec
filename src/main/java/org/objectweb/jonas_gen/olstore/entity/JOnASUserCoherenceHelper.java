/*
 * Declares the operations relationship listeners call on a user to keep both ends of its relations
 * in step: one address reference plus four collections, each with get, set, add and remove.
 */
package org.objectweb.jonas_gen.olstore.entity;

public interface JOnASUserCoherenceHelper
{
    JOnASAddressCoherenceHelper jonasGetAddress();
    public void jonasSetAddress(JOnASAddressCoherenceHelper o);

    java.util.Collection jonasGetPurchased();
    public void jonasSetPurchased(java.util.Collection o);
    public void jonasAddPurchased(JOnASItemCoherenceHelper o);
    public void jonasRemovePurchased(JOnASItemCoherenceHelper o);

    java.util.Collection jonasGetFriends();
    public void jonasSetFriends(java.util.Collection o);
    public void jonasAddFriends(JOnASFriendCoherenceHelper o);
    public void jonasRemoveFriends(JOnASFriendCoherenceHelper o);

    java.util.Collection jonasGetOrders();
    public void jonasSetOrders(java.util.Collection o);
    public void jonasAddOrders(JOnASOrderCoherenceHelper o);
    public void jonasRemoveOrders(JOnASOrderCoherenceHelper o);

    /**
     * Friend-side back references: jonasCMRFriend_UserOfUserListener calls the remove method here
     * on a friend's previous user before reassigning that friend to another user.
     */
    java.util.Collection jonasGetJonasCMRFriend_User();
    public void jonasSetJonasCMRFriend_User(java.util.Collection o);
    public void jonasAddJonasCMRFriend_User(JOnASFriendCoherenceHelper o);
    public void jonasRemoveJonasCMRFriend_User(JOnASFriendCoherenceHelper o);

}
