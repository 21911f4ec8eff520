/*
 * Stand-in for the FAS core client library (com.alnovia.auto.fascoreservice, absent from the tree and
 * served by no registry): it carries each FASMessage to the FAS core service and returns its answer.
 */
package com.alnovia.auto.fascoreservice.support.proto;

/** The FAS messages' nano base: the served protobuf-javanano runtime (toByteArray and the rest). */
public abstract class MessageNano extends com.google.protobuf.nano.MessageNano {
}
