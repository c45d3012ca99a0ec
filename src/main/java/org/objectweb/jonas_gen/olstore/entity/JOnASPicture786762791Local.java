/*
 * Local-interface wrapper for the Picture entity bean that routes each client call through the
 * JOnAS container before it reaches the bean instance. Each business method records its arguments
 * in an EJBInvocation, calls preInvoke to get a RequestCtx, gets the instance context for the
 * current transaction, checks security and then calls the matching method on the bean. Any failure
 * is stored in rc.sysExc and rethrown as an EJBException, and postInvoke runs in a finally block
 * on every path once preInvoke has returned. getPrimaryKey and getPName both read the PName kept
 * by the superclass, but only getPrimaryKey turns it into key values through the home's Coder. The
 * two CMR helper methods pass a JOnASItemCoherenceHelper to and from the bean through the same
 * call pattern.
 */
package org.objectweb.jonas_gen.olstore.entity;

import olstore.entity.PictureLocal;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * The concrete Picture class of JOnAS. This class is used to access bean.
 * @see JOnASPicture786762791Bean
 */
public class JOnASPicture786762791Local extends JEntityLocal
    implements PObject, PictureLocal, JOnASPictureCoherenceHelper {

    /**
     * Hands the factory to JEntityLocal, which keeps the state this class relies on through
     * preInvoke, postInvoke, checkSecurity and the bs field.
     */
    public JOnASPicture786762791Local(JEntityFactory bf) {
        super(bf);
    }

    /**
     * Business method setPriority, delegated to the bean instance.
     **/
    public void setPriority(int p0) {
        RequestCtx rc = null;
        JEntityContext ic = null;
        // The invocation record carries the permission signature, the call arguments and, once it
        // is resolved, the bean instance, so that checkSecurity can examine the whole call.
        EJBInvocation ei = new EJBInvocation();
        ei.methodPermissionSignature = "";
        // The int argument is boxed into an Integer because the arguments array holds only
        // objects.
        ei.arguments = new Object[] {
            new Integer(p0)
        };
        // preInvoke runs before the try block, so when it throws, no RequestCtx exists and
        // postInvoke is not called. Once it has returned, the finally block always receives a
        // non-null rc.
        rc = preInvoke(2);
        ic = null;
        try {
            // The context is fetched inside the try block so that any failure here is recorded in
            // rc.sysExc and postInvoke still runs. The business methods pass true as the second
            // argument, while remove and the CMR methods pass false.
            ic = bs.getICtx(rc.currTx, true);
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            // ei.bean is filled in before this check, so the check sees the instance the call is
            // aimed at.
            checkSecurity(ei);
            // The flag is set only after the security check passes, just before delegating, so
            // postInvoke can tell whether the bean method was actually reached.
            rc.bmcalled = true;
            obj.setPriority(p0);
        } catch (javax.ejb.EJBException e) {
        	// An EJBException raised by the bean or the container is recorded and rethrown as it
        	// is, not wrapped a second time.
        	rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            // Any other unchecked exception is recorded and wrapped, with the original kept as the
            // cause.
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            // An Error is also converted. Its text is appended to the message rather than passed
            // as the cause.
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            // RemoteException is checked, so it can only come from calls in the try block that
            // declare it. It is wrapped so that the local method signature stays free of it.
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke runs after a normal return and after every one of the exceptions above,
            // using whatever sysExc value was recorded.
            postInvoke(rc);
        }
    }

    /**
     * Business method getPriority, delegated to the bean instance.
     **/
    public int getPriority() {
        RequestCtx rc = null;
        JEntityContext ic = null;
        EJBInvocation ei = new EJBInvocation();
        ei.methodPermissionSignature = "";
        ei.arguments = new Object[] {
            
        };
        // Same sequence as setPriority, but the arguments array is empty because the getter takes
        // no parameters.
        rc = preInvoke(2);
        ic = null;
        try {
            ic = bs.getICtx(rc.currTx, true);
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            checkSecurity(ei);
            rc.bmcalled = true;
            // The value is computed inside the try block. The finally block's postInvoke runs
            // after the bean has returned it and before it reaches the caller.
            return obj.getPriority();
        } catch (javax.ejb.EJBException e) {
        	rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rc);
        }
    }

    /**
     * Business method getLocation, delegated to the bean instance.
     **/
    public java.lang.String getLocation() {
        RequestCtx rc = null;
        JEntityContext ic = null;
        EJBInvocation ei = new EJBInvocation();
        ei.methodPermissionSignature = "";
        ei.arguments = new Object[] {
            
        };
        rc = preInvoke(2);
        ic = null;
        try {
            ic = bs.getICtx(rc.currTx, true);
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            checkSecurity(ei);
            rc.bmcalled = true;
            // A null location from the bean is passed back unchanged.
            return obj.getLocation();
        } catch (javax.ejb.EJBException e) {
        	rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rc);
        }
    }

    /**
     * Business method getText, delegated to the bean instance.
     **/
    public java.lang.String getText() {
        RequestCtx rc = null;
        JEntityContext ic = null;
        EJBInvocation ei = new EJBInvocation();
        ei.methodPermissionSignature = "";
        ei.arguments = new Object[] {
            };
        rc = preInvoke(2);
        ic = null;
        try {
            ic = bs.getICtx(rc.currTx, true);
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            checkSecurity(ei);
            rc.bmcalled = true;
            // As with getLocation, the bean's string is returned directly, with no copy or check.
            return obj.getText();
        } catch (javax.ejb.EJBException e) {
        	rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rc);
        }
    }

    /**
     * Business method setLocation, delegated to the bean instance.
     **/
    public void setLocation(java.lang.String p0) {
        RequestCtx rc = null;
        JEntityContext ic = null;
        EJBInvocation ei = new EJBInvocation();
        ei.methodPermissionSignature = "";
        ei.arguments = new Object[] {
            p0
        };
        rc = preInvoke(2);
        ic = null;
        try {
            ic = bs.getICtx(rc.currTx, true);
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            checkSecurity(ei);
            rc.bmcalled = true;
            obj.setLocation(p0);
        } catch (javax.ejb.EJBException e) {
        	rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rc);
        }
    }

    /**
     * Business method setText, delegated to the bean instance.
     **/
    public void setText(java.lang.String p0) {
        RequestCtx rc = null;
        JEntityContext ic = null;
        EJBInvocation ei = new EJBInvocation();
        ei.methodPermissionSignature = "";
        ei.arguments = new Object[] {
            p0
        };
        rc = preInvoke(2);
        ic = null;
        try {
            ic = bs.getICtx(rc.currTx, true);
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            checkSecurity(ei);
            rc.bmcalled = true;
            // The argument goes straight to the bean after the security check. No validation
            // happens at this layer.
            obj.setText(p0);
        } catch (javax.ejb.EJBException e) {
        	rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rc);
        }
    }

    /**
     * This method removes an object.
     */
    public void remove()
        throws javax.ejb.RemoveException {
        RequestCtx rc = null;
        JEntityContext ic = null;
        EJBInvocation ei = new EJBInvocation();
        ei.methodPermissionSignature = "";
        // Removal has no arguments, so the invocation record carries an empty array.
        ei.arguments = new Object[] {};
        rc = preInvoke(2);
        ic = null;
        try {
            // Unlike the business methods, security is checked before the context is fetched, and
            // ei.bean is never set. The check therefore sees no bean instance.
            checkSecurity(ei);
            ic = bs.getICtx(rc.currTx, false);
            rc.bmcalled = true;
            // Removal marks the context as removed instead of calling a method on the bean
            // instance. The rest of the work is left to the container.
            ic.setRemoved();
        } catch (javax.ejb.EJBException e) {
            rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rc);
        }
    }

    /**
     * This return the bean primary key.
     * @return The primary key.
     */
    public Object getPrimaryKey() {
        try {
            // in case of CMP, the primary key is a PName containing the names
            // of all concrete primary key fields. The method 'encode' of the
            // generated home returns the object containing the values of primary key
            // fields.
            return ((Coder)getEJBLocalHome()).encode((PName)super.getPrimaryKey());
            } catch (Exception e) {
                // Every failure, whether a cast or an encoding error, is logged at ERROR level
                // with its cause, then rethrown as an EJBException carrying the same message.
                TraceEjb.interp.log(BasicLevel.ERROR,
                        "Impossible to translate the PName in Primary key", e);
                throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
            }
    }

    /**
     * This method is used by the container to retrieve the PName.
     * The <code>PName</code> point the database entry.
     * @return The <code>PName</code> of the entity.
     */
    public PName getPName() {
        // Returns the raw PName without the Coder translation that getPrimaryKey applies. A key
        // that is not a PName makes this cast throw ClassCastException.
        return (PName) super.getPrimaryKey();
    }

    /**
     * The method jonasGetJonasCMRItem_Picture is defined by a generated class.
     **/
    public JOnASItemCoherenceHelper jonasGetJonasCMRItem_Picture() {
        RequestCtx rc = null;
        JEntityContext ic = null;
        // The CMR accessors pass 3 to preInvoke where the business methods pass 2. They also leave
        // the invocation's permission signature and arguments unset.
        rc = preInvoke(3);
        try {
            // The context is fetched with false, as in remove, but here the bean instance is then
            // read from it.
            ic = bs.getICtx(rc.currTx, false);
            EJBInvocation ei = new EJBInvocation();
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            // The invocation is checked with only the bean set, since this path never fills in a
            // permission signature or arguments.
            checkSecurity(ei);
            rc.bmcalled = true;
            // The helper returned by the bean is passed on unchanged. Any exception it raises goes
            // through the same mapping as the business methods.
            return obj.jonasGetJonasCMRItem_Picture();
        } catch (javax.ejb.EJBException e) {
            rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rc);
        }
    }

    /**
     * The method jonasSetJonasCMRItem_Picture is defined by a generated class.
     **/
    public void jonasSetJonasCMRItem_Picture(JOnASItemCoherenceHelper p0) {
        RequestCtx rc = null;
        JEntityContext ic = null;
        rc = preInvoke(3);
        try {
            // Same sequence as the CMR getter: the context is fetched with false, and the
            // EJBInvocation is built inside the try block.
            ic = bs.getICtx(rc.currTx, false);
            EJBInvocation ei = new EJBInvocation();
            JOnASPicture786762791Bean obj = ((JOnASPicture786762791Bean) ic.getInstance());
            ei.bean = obj;
            checkSecurity(ei);
            rc.bmcalled = true;
            // The helper argument is handed to the bean as it is. A null value is passed through
            // without a check here.
            obj.jonasSetJonasCMRItem_Picture(p0);
        } catch (javax.ejb.EJBException e) {
            rc.sysExc = e;
            throw e;
        } 
        catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",
                e);
        } 
        catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            // Runs for the setter whether the bean call succeeds or fails, so the RequestCtx
            // opened by preInvoke is always closed.
            postInvoke(rc);
        }
    }

}
