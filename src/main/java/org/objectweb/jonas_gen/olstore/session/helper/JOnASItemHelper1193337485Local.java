/*
 * Routes each ItemHelperLocal call into an ItemHelperSession instance under container control.
 * Every business method runs the same sequence. It packs the arguments into an EJBInvocation and
 * opens a request with preInvoke. It then takes the bean from the context tied to the request's
 * transaction, runs checkSecurity, sets bmcalled and delegates, and it ends the request with
 * postInvoke in finally. Failures are stored in ctx.sysExc before being rethrown as EJBException,
 * so the object handed to postInvoke carries them. remove() follows the same frame but marks the
 * context removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import olstore.entity.ItemLocal;
import olstore.entity.PictureLocal;
import olstore.session.helper.ItemHelperLocal;
import olstore.session.helper.ItemHelperSession;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;

/**
 * Declares no fields, so all per-call state lives in the locals sysCtx and ctx.
 */
public class JOnASItemHelper1193337485Local extends JSessionLocal implements ItemHelperLocal {

  /**
   * The factory goes straight to JSessionLocal, and this class adds no setup of its own.
   */
  public JOnASItemHelper1193337485Local(JSessionFactory bf) {
    super(bf);
  }

  public ItemLocal createItem(String name, String description, String category, String price, String extra) throws NamingException, CreateException {
    // The invocation record is what checkSecurity receives: the five arguments in parameter order
    // (name at index 0 through extra at 4), plus the bean once it is fetched.
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[5];
    sysCtx.arguments[0] = name;
    sysCtx.arguments[1] = description;
    sysCtx.arguments[2] = category;
    sysCtx.arguments[3] = price;
    sysCtx.arguments[4] = extra;
    // preInvoke is called before the try, so if it throws, postInvoke does not run for this call;
    // once it returns, the finally block ends the request on every path.
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      // The context found for ctx.currTx is stored in ctx, which is the object later passed to
      // postInvoke.
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      // The cast assumes the context holds an ItemHelperSession; any other instance raises
      // ClassCastException, which the RuntimeException branch wraps.
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      // The check runs after the bean is placed in sysCtx, so it sees both the arguments and the
      // target instance, and anything it throws goes through the catch chain below.
      checkSecurity(sysCtx);
      // A failure in the lookup or the security check leaves before this flag is set, so it marks
      // only calls that reached the bean.
      ctx.bmcalled = true;
      return bean.createItem(name,description,category,price,extra);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  /**
   * Same frame with a one-element argument array; this overload is chosen at compile time by the
   * ItemLocal parameter, and the one below by a String.
   */
  public PictureLocal getPicture(ItemLocal item) {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[1];
    sysCtx.arguments[0] = item;
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      return bean.getPicture(item);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  /**
   * Because it declares java.lang.Exception, checked exceptions from the bean other than
   * RemoteException reach the caller unwrapped and are not recorded in ctx.sysExc.
   */
  public olstore.dto.PictureValue getPicture(java.lang.String itemId) throws java.lang.Exception {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[1];
    sysCtx.arguments[0] = itemId;
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      return bean.getPicture(itemId);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  /**
   * Returns the Vector exactly as the bean produces it, including null, with no copy or check in
   * this wrapper.
   */
  public java.util.Vector getPropertiesForType(java.lang.String type) throws java.lang.Exception {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[1];
    sysCtx.arguments[0] = type;
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      return bean.getPropertiesForType(type);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  /**
   * The itemId string is recorded at index 0 for the security check and passed unchanged to the
   * bean.
   */
  public olstore.dto.ItemValue getItemValueForId(java.lang.String itemId) throws java.lang.Exception {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[1];
    sysCtx.arguments[0] = itemId;
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      return bean.getItemValueForId(itemId);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  /**
   * Nothing is returned from the try, so after the bean call control falls through to finally, and
   * the method returns normally once postInvoke has run.
   */
  public void saveItem(olstore.dto.ItemValue item) throws java.lang.Exception {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[1];
    sysCtx.arguments[0] = item;
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      bean.saveItem(item);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  /**
   * Delegates the conversion to the bean and returns its ItemValue directly; the ItemLocal
   * argument is recorded at index 0.
   */
  public olstore.dto.ItemValue convertToDTO(olstore.entity.ItemLocal item) throws java.lang.Exception {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[1];
    sysCtx.arguments[0] = item;
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      return bean.convertToDTO(item);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  /**
   * Two arguments are recorded, itemId at 0 and userId at 1, in the same order they are passed to
   * the bean.
   */
  public void markItemAsInteresting(java.lang.String itemId, java.lang.String userId) throws java.lang.Exception {
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[2];
    sysCtx.arguments[0] = itemId;
    sysCtx.arguments[1] = userId;
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ItemHelperSession bean = (ItemHelperSession)ctx.ejbContext.getInstance();
      sysCtx.bean = bean;
      checkSecurity(sysCtx);
      ctx.bmcalled = true;
      bean.markItemAsInteresting(itemId,userId);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }

  // Remove method
  public void remove()
    throws RemoveException {
    // Unlike the business methods, remove runs checkSecurity before any context is fetched and
    // never sets a bean in sysCtx, whose argument array is empty.
    org.objectweb.jonas_ejb.lib.EJBInvocation sysCtx = new org.objectweb.jonas_ejb.lib.EJBInvocation();
    sysCtx.methodPermissionSignature = "";
    sysCtx.arguments = new Object[0];
    org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
    try {
      checkSecurity(sysCtx);
      ctx.ejbContext = bs.getICtx(ctx.currTx);
      ctx.bmcalled = true;
      // Marking the context removed is the only action here; no method on the bean instance is
      // called.
      ctx.ejbContext.setRemoved();
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:",e);
    } finally {
        postInvoke(ctx);
    }
  }
}
