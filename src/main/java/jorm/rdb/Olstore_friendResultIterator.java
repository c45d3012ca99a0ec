/*
 * Walks a JDBC result set row by row and turns each row into a PName of a friend by calling the
 * mapping's decode. The iterator owns both the statement and the result set. When the rows run out
 * it closes them itself, and a caller can also close early.
 */
package jorm.rdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

public class Olstore_friendResultIterator implements PNameIterator {
  private PreparedStatement stmt;
  private ResultSet rs;
  private Olstore_friendMapping pcm;
  private Logger logger;
  /**
   * Set after hasNext has advanced the cursor and cleared again by next. Repeated hasNext calls
   * therefore read only one row until next consumes it.
   */
  private boolean hasNextComputed = false;
  private boolean hasNext = false;

  public Olstore_friendResultIterator(Object rootOwner, PreparedStatement stmt, ResultSet rs, PBinder binder,
      boolean prefetch, boolean forUpdate, Logger logger, int fetchMode, Olstore_friendMapping pcm) throws MedorException {
    this.stmt = stmt;
    this.rs = rs;
    this.logger = logger;
    this.pcm = pcm;
  }

  public boolean hasNext() {
    if (!hasNextComputed) {
      try {
        // Advancing here rather than in next means a caller may call hasNext any number of times
        // without skipping rows.
        hasNext = rs.next();
        hasNextComputed = true;
        if (!hasNext) {
          // Releases the result set and statement as soon as the last row has been passed, so a
          // caller that iterates to the end needs no separate close.
          close();
        }
      } catch (Exception e) {
        // Iterator methods cannot throw checked exceptions, so SQL and close failures are wrapped
        // in an unchecked exception.
        throw new IllegalStateException("Problem while iterating over the PNames of class <Olstore_friend>.", e);
      }
    }
    return hasNext;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Clearing the flag makes the next hasNext call move the cursor on to the following row.
    hasNextComputed = false;
    try {
      // Decodes the name from column 1 of the current row.
      return pcm.decode(rs, 1, null);
    } catch (Exception e) {
      throw new IllegalStateException("Problem while decoding a PName of class <Olstore_friend>.", e);
    }
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }

  /**
   * Closes the result set first and then the statement. A SQLException from either call is
   * rethrown as a PExceptionIO.
   */
  public void close() throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "close");
    }
    try {
      rs.close();
      stmt.close();
    } catch (SQLException e) {
      throw new PExceptionIO(e, "Problem while closing ResultSet or Statment");
    }
  }
}
