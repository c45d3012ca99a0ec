package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import olstore.dto.AddressValue;
import olstore.dto.CreateUserValue;
import olstore.dto.UserValue;
import olstore.entity.UserLocal;
import olstore.session.helper.UserHelperLocal;
import olstore.session.helper.UserHelperSession;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public class JOnASUserHelper_1295775347Local extends JSessionLocal implements UserHelperLocal {

    /** Constructor.*/
    public JOnASUserHelper_1295775347Local(JSessionFactory factory) {
        super(factory);
    }

    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public UserValue UserToDTO(UserLocal uLocal) throws Exception {
        EJBInvocation pj = new EJBInvocation();
        pj.methodPermissionSignature = "";
        pj.arguments = new Object[]{uLocal
        };
        RequestCtx cjc = this.preInvoke(2);
        try {
            cjc.ejbContext = bs.getICtx(cjc.currTx);
            UserHelperSession instance = (UserHelperSession)cjc.ejbContext.getInstance();
            pj.bean = instance;
            checkSecurity(pj); 
            cjc.bmcalled = true;
            return instance.UserToDTO(uLocal);
        } // -- ejbExceptions.
        catch (EJBException e) {
            cjc.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            cjc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            cjc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            cjc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(cjc);
        }
    }
    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public void SaveUser(UserValue inUser, AddressValue inAddress, String newpassword) throws Exception {
        EJBInvocation pj = new EJBInvocation();
        pj.methodPermissionSignature = "";
        pj.arguments = new Object[]{inUser
        ,inAddress
        ,newpassword
        };
        RequestCtx cjc = this.preInvoke(2);
        try {
            cjc.ejbContext = bs.getICtx(cjc.currTx);
            UserHelperSession instance = (UserHelperSession)cjc.ejbContext.getInstance();
            pj.bean = instance;
            checkSecurity(pj); 
            cjc.bmcalled = true;
            instance.SaveUser(inUser, inAddress, newpassword);
        } // -- ejbExceptions.
        catch (EJBException e) {
            cjc.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            cjc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            cjc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            cjc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(cjc);
        }
    }
    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public UserValue getUserValue(String username) throws Exception {
        EJBInvocation pj = new EJBInvocation();
        pj.methodPermissionSignature = "";
        pj.arguments = new Object[]{username
        };
        RequestCtx cjc = this.preInvoke(2);
        try {
            cjc.ejbContext = bs.getICtx(cjc.currTx);
            UserHelperSession instance = (UserHelperSession)cjc.ejbContext.getInstance();
            pj.bean = instance;
            checkSecurity(pj); 
            cjc.bmcalled = true;
            return instance.getUserValue(username);
        } // -- ejbExceptions.
        catch (EJBException e) {
            cjc.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            cjc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            cjc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            cjc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(cjc);
        }
    }
    /**
     * Delegates to the bean instance within a container request context,
     * after the security check.
     */
    public void CreateUser(CreateUserValue newUser, AddressValue newAddress) throws Exception {
        EJBInvocation pj = new EJBInvocation();
        pj.methodPermissionSignature = "";
        pj.arguments = new Object[]{newUser
        ,newAddress
        };
        RequestCtx cjc = this.preInvoke(2);
        try {
            cjc.ejbContext = bs.getICtx(cjc.currTx);
            UserHelperSession instance = (UserHelperSession)cjc.ejbContext.getInstance();
            pj.bean = instance;
            checkSecurity(pj); 
            cjc.bmcalled = true;
            instance.CreateUser(newUser, newAddress);
        } // -- ejbExceptions.
        catch (EJBException e) {
            cjc.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            cjc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            cjc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            cjc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(cjc);
        }
    }

    /** Implementation of the remove method of the EJBLocalObject.
     */
    public void remove() throws RemoveException {
        EJBInvocation pj = new EJBInvocation();
        pj.methodPermissionSignature = "";
        pj.arguments= new Object[]{};
        RequestCtx cjc = this.preInvoke(2);
        try {
            checkSecurity(pj);
            cjc.ejbContext = bs.getICtx(cjc.currTx);
            cjc.bmcalled = true;
            cjc.ejbContext.setRemoved();
        } // -- ejbExceptions.
        catch (EJBException e) {
            cjc.sysExc = e;
            throw e;
        } // -- RuntimeException.
        catch (RuntimeException e) {
            cjc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } // -- Errors.
        catch (Error e) {
            cjc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } // -- remoteException.
        catch (RemoteException e) {
            cjc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(cjc);
        }
    }

}
