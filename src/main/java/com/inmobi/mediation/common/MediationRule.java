/*
 * Wraps one optional list of mediation tiers and encodes it as list field 3 of a Thrift struct. A
 * null list means the field is unset, while an empty list counts as set and is written as a
 * zero-length list. Copying duplicates each tier, and equality, ordering and encoding all test for
 * null before touching the list.
 */
package com.inmobi.mediation.common;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

@SuppressWarnings("serial")
public class MediationRule implements TBase<MediationRule>  {
   private static final TStruct STRUCT_DESC = new TStruct("MediationRule");
   /**
    * Field id 3 here must match the case label in read, which dispatches on the id.
    */
   private static final TField MEDIATION_TIER_LIST_FIELD_DESC = new TField("mediationTierList", TType.LIST, (short)3);

   /**
    * Null means unset; the getter returns this same list, so changes made through it change this
    * rule.
    */
   private List<MediationTier> mediationTierList;


   public MediationRule() {
   }

   /**
    * Builds a new list of tier copies made by MediationTier's copy constructor, keeping the
    * original order, so the copy shares no tier with the source.
    */
   public MediationRule(MediationRule other) {
      if (other.isSetMediationTierList()) {
         this.mediationTierList = new ArrayList<MediationTier>();
         for (MediationTier other_element : other.mediationTierList) {
            this.mediationTierList.add(new MediationTier(other_element));
         }
      }
   }

   @Override
   public MediationRule deepCopy() {
      return new MediationRule(this);
   }

   @Override
   public void clear() {
      // Dropping the list makes the field unset; later adds start a fresh list.
      this.mediationTierList = null;
   }

   /**
    * Reports 0 for an unset list instead of failing, so callers need not test presence first.
    */
   public int getMediationTierListSize() {
      return (this.mediationTierList == null) ? 0 : this.mediationTierList.size();
   }

   /**
    * Creates the list on the first add, which also makes the field set.
    */
   public void addToMediationTierList(MediationTier elem) {
      if (this.mediationTierList == null) {
         this.mediationTierList = new ArrayList<MediationTier>();
      }
      this.mediationTierList.add(elem);
   }

   public List<MediationTier> getMediationTierList() {
      return this.mediationTierList;
   }

   public void setMediationTierList(List<MediationTier> mediationTierList) {
      this.mediationTierList = mediationTierList;
   }

   public void unsetMediationTierList() {
      this.mediationTierList = null;
   }

   /** Returns true if field mediationTierList is set (has been assigned a value) and false otherwise */
   public boolean isSetMediationTierList() {
      return this.mediationTierList != null;
   }

   public void setMediationTierListIsSet(boolean value) {
      if (!value) {
         this.mediationTierList = null;
      }
   }

   @Override
   public boolean equals(Object that) {
      if (that == null)
         return false;
      if (that instanceof MediationRule)
         return this.equals((MediationRule)that);
      return false;
   }

   /**
    * A list present on only one side makes the rules unequal; when both are present, List.equals
    * compares the tiers pairwise in order using MediationTier's equals.
    */
   public boolean equals(MediationRule that) {
      if (that == null)
         return false;

      boolean this_present_mediationTierList = true && this.isSetMediationTierList();
      boolean that_present_mediationTierList = true && that.isSetMediationTierList();
      if (this_present_mediationTierList || that_present_mediationTierList) {
         if (!(this_present_mediationTierList && that_present_mediationTierList))
            return false;
         if (!this.mediationTierList.equals(that.mediationTierList))
            return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public int compareTo(MediationRule other) {
      int lastComparison = 0;
      MediationRule typedOther = (MediationRule)other;

      lastComparison = Boolean.valueOf(isSetMediationTierList()).compareTo(typedOther.isSetMediationTierList());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetMediationTierList()) {
         lastComparison = TBaseHelper.compareTo(this.mediationTierList, typedOther.mediationTierList);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      return 0;
   }

   @Override
   public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
         field = iprot.readFieldBegin();
         if (field.type == TType.STOP) { 
            break;
         }
         switch (field.id) {
            case 3:
               if (field.type == TType.LIST) {
                  {
                     TList list = iprot.readListBegin();
                     // The list is presized to the header count; a count of 0 gives an empty but
                     // set list.
                     this.mediationTierList = new ArrayList<MediationTier>(list.size);
                     for (int i = 0; i < list.size; ++i)
                     {
                         MediationTier tier;
                         tier = new MediationTier();
                         tier.read(iprot);
                         this.mediationTierList.add(tier);
                     }
                     iprot.readListEnd();
                  }
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
               break;
         }
         iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      validate();
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (this.mediationTierList != null) {
         if (isSetMediationTierList()) {
            oprot.writeFieldBegin(MEDIATION_TIER_LIST_FIELD_DESC);
            {
               // The header records element type STRUCT and the current size, which read uses as
               // its loop bound.
               oprot.writeListBegin(new TList(TType.STRUCT, this.mediationTierList.size()));
               for (MediationTier tier : this.mediationTierList)
               {
                   tier.write(oprot);
               }
               oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
         }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("MediationRule(");

      if (isSetMediationTierList()) {
        sb.append("mediationTierList:");
        if (this.mediationTierList == null) {
           sb.append("null");
        } else {
           sb.append(this.mediationTierList);
        }
      }
      sb.append(")");
      return sb.toString();
   }

   /**
    * Called after read and before write, so a check placed here covers both directions.
    */
   public void validate() throws TException {
   }

}
