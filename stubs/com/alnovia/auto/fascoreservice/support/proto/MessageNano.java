/*
 * Stand-in for the FAS core client library's nano message base, on the served protobuf-javanano
 * runtime.
 */
package com.alnovia.auto.fascoreservice.support.proto;

/** The FAS messages' nano base: the served protobuf-javanano runtime (toByteArray and the rest). */
public abstract class MessageNano extends com.google.protobuf.nano.MessageNano {
}
