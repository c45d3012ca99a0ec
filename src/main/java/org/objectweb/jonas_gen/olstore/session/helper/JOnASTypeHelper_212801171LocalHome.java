/*
 * Local home for the TypeHelper session bean. create() runs the container's request protocol
 * around asking the session factory for a new session switch, then returns that switch's local
 * object. createLocalObject builds the concrete local view on the same factory.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;

import olstore.session.helper.TypeHelperLocal;
import olstore.session.helper.TypeHelperLocalHome;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public class JOnASTypeHelper_212801171LocalHome extends JSessionLocalHome implements TypeHelperLocalHome
{
    public static final String JONAS_VERSION = "4.8.2";
    
    public JOnASTypeHelper_212801171LocalHome(final SessionDesc beanDesc, final JSessionFactory beanFactory) {
        super(beanDesc, beanFactory);
    }
    
    @Override
    public TypeHelperLocal create() throws CreateException {
        final EJBInvocation invocationContext = new EJBInvocation();
        invocationContext.methodPermissionSignature = "";
        invocationContext.arguments = new Object[0];
        final RequestCtx requestCtx = this.preInvoke(0);
        JSessionSwitch eos = null;
        try {
            this.checkSecurity(invocationContext);
            requestCtx.bmcalled = true;
            // Reached only after the security check passes. If createEJB throws, eos stays null
            // but the exception propagates, so the getLocal call below never sees null.
            eos = this.bf.createEJB();
        }
        catch (AccessLocalException e) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        }
        catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        }
        catch (RuntimeException runtimeExc) {
            requestCtx.sysExc = runtimeExc;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", runtimeExc);
        }
        catch (Error errorExc) {
            requestCtx.sysExc = errorExc;
            throw new EJBException("Error thrown by an enterprise Bean" + errorExc);
        }
        catch (RemoteException remoteExc) {
            requestCtx.sysExc = remoteExc;
            throw new EJBException("Remote Exception raised:", remoteExc);
        }
        finally {
            this.postInvoke(requestCtx);
        }
        // Runs after postInvoke has already closed the request context.
        return (TypeHelperLocal)eos.getLocal();
    }
    
    @Override
    public JSessionLocal createLocalObject() {
        // The constructor accepts any JSessionFactory, but here the factory is cast to
        // JStatelessFactory, so a home built with another factory type throws ClassCastException.
        return new JOnASTypeHelper_212801171Local((JStatelessFactory)this.bf);
    }
}
