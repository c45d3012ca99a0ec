/*
 * RMI skeleton that maps an incoming call onto one of the endpoint's three methods and writes the
 * result back. dispatch first resolves a method number. A negative opnum means the per-method hash
 * picks the method, while a non-negative opnum is used as given once the hash matches
 * interfaceHash. It then reads any argument, releases the input stream, invokes the endpoint and
 * serializes the return value.
 */
package org.objectweb.jonas_gen.olstore.session.helper;

public final class JOnASItemSpecialHelperBean791171373ServiceEndpoint_Skel implements java.rmi.server.Skeleton {

  private static final long interfaceHash = 29492753L;
  /**
   * The index equals the method number dispatch uses: 0 allSpecials, 1 getSpecials, 2 getTypes.
   */
  private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[3];

  static {
    operations[0] = new java.rmi.server.Operation("java.lang.String[][] allSpecials(");
    operations[1] = new java.rmi.server.Operation("java.lang.String[][] getSpecials(java.lang.String");
    operations[2] = new java.rmi.server.Operation("java.lang.String[] getTypes(");

  }

  public java.rmi.server.Operation [] getOperations() {
	// Returns a copy, so callers cannot replace entries in the shared static array.
	return operations.clone();
  }

  public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int opnum, long hash)
     throws java.lang.Exception {
    int methodNum = opnum;
    if (opnum < 0) {
    if (hash == 6598645904574780692L) {
        methodNum = 0;
    } else if (hash == -2492174899197845309L) {
        methodNum = 1;
    } else if (hash == -4729927922144742514L) {
        methodNum = 2;
    } else {
        throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
    }

    } else {
        // For example, opnum 1 with a hash equal to interfaceHash goes to getSpecials, while any
        // other hash is rejected before the method is chosen.
        if (hash != interfaceHash){
            throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }
    }
    // The cast assumes the remote object is this skeleton's endpoint class; any other object
    // raises ClassCastException.
    JOnASItemSpecialHelperBean791171373ServiceEndpoint endpoint = (JOnASItemSpecialHelperBean791171373ServiceEndpoint) remote;
    switch (methodNum) {
    case 0:
	{
    // java.lang.String[][] allSpecials()
	    try {
		java.io.ObjectInput inputStream = call.getInputStream();
		} catch (java.io.IOException ex) {
		java.rmi.UnmarshalException e = new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		call.releaseInputStream();
		throw e;
   	    }
	    // The input stream is released before the endpoint runs; on a read failure it is released
	    // before the exception is thrown.
	    call.releaseInputStream();
	    java.lang.String[][] result = endpoint.allSpecials();
	    try {
		    // getResultStream(true) reports a normal return. Only failures while writing become
		    // MarshalException; exceptions from the endpoint call itself leave dispatch directly.
		    java.io.ObjectOutput out = call.getResultStream(true);
	                out.writeObject(result);
 	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
   	    }
	}
	break;
    case 1:
	{
    // java.lang.String[][] getSpecials(java.lang.String)
	    java.lang.String arg;
	    try {
		java.io.ObjectInput inputStream = call.getInputStream();
		// A non-String argument raises ClassCastException, which is reported as an
		// UnmarshalException just like an I/O failure.
		arg = (java.lang.String) inputStream.readObject();
		} catch (java.io.IOException | ClassCastException ex) {
		java.rmi.UnmarshalException e = new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		call.releaseInputStream();
		throw e;
   	    }
	    call.releaseInputStream();
	    java.lang.String[][] result = endpoint.getSpecials(arg);
	    try {
		    java.io.ObjectOutput out = call.getResultStream(true);
	                out.writeObject(result);
 	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
   	    }
	}
	break;
    case 2:
	{
    // java.lang.String[] getTypes()
	    try {
		java.io.ObjectInput inputStream = call.getInputStream();
		} catch (java.io.IOException ex) {
		java.rmi.UnmarshalException e = new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		call.releaseInputStream();
		throw e;
   	    }
	    call.releaseInputStream();
	    java.lang.String[] result = endpoint.getTypes();
	    try {
		    java.io.ObjectOutput out = call.getResultStream(true);
	                out.writeObject(result);
 	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
   	    }
	}
	break;
    default:
	// Reached for an explicit opnum outside 0 to 2, for example opnum 3 with a matching interface
	// hash.
	throw new java.rmi.UnmarshalException("invalid method number");
    }
  }
}
