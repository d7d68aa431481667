/*
 * Stand-in for org.apache.thrift.TBase as the project's generated structs were written for it: one
 * type parameter. Every other Thrift class comes from the real libthrift 0.9.3 on the class path.
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;

public interface TBase<T extends TBase<T>> extends Comparable<T>, java.io.Serializable {
  void read(TProtocol iprot) throws TException;
  void write(TProtocol oprot) throws TException;
  TBase<T> deepCopy();
  void clear();
}
