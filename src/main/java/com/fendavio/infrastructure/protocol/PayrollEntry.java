/*
 * Carries one employee's payroll record for a period (money amounts as BigDecimal, report counts
 * as Long, notes, dates and a blocked flag) and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order
 * with matching calls, because a Parcel stores no field names. Lombok supplies the accessors and
 * field-by-field equals and hashCode.
 */
package com.fendavio.infrastructure.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class PayrollEntry implements Parcelable {

    private Long id;
    private Employee employee;
    private BigDecimal wage;
    private BigDecimal extras;
    private BigDecimal deductions;
    private BigDecimal equipmentPenalty;
    private BigDecimal totalAmountPayable;
    private BigDecimal totalAmountPaid;
    private Long planReportCount;
    private BigDecimal plannedAccrual;
    private Long factReportCount;
    private Long notSubmittedReportCount;
    private Long rejectedReportCount;
    private String penaltyNotes;
    private String notes;
    private String blockingNotes;
    private String paymentMethod;
    private DateMsk periodStart;
    private DateMsk periodEnd;
    private DateMsk created;
    private DateMsk paymentDate;
    private boolean blocked;


    /**
     * Rebuilds the entry from a Parcel written by writeToParcel. Each read mirrors the write at
     * the same position, so adding, removing or reordering a field here without the matching
     * change there shifts every later value.
     */
    public PayrollEntry(final Parcel in) {
        // readValue is used for the Long fields so that a null written by writeValue comes back as
        // null instead of failing on a primitive read.
        id = (Long) in.readValue(Long.class.getClassLoader());
        employee = in.readParcelable(Employee.class.getClassLoader());
        wage = (BigDecimal) in.readSerializable();
        extras = (BigDecimal) in.readSerializable();
        deductions = (BigDecimal) in.readSerializable();
        equipmentPenalty = (BigDecimal) in.readSerializable();
        totalAmountPayable = (BigDecimal) in.readSerializable();
        totalAmountPaid = (BigDecimal) in.readSerializable();
        planReportCount = (Long) in.readValue(Long.class.getClassLoader());
        plannedAccrual = (BigDecimal) in.readSerializable();
        factReportCount = (Long) in.readValue(Long.class.getClassLoader());
        notSubmittedReportCount = (Long) in.readValue(Long.class.getClassLoader());
        rejectedReportCount = (Long) in.readValue(Long.class.getClassLoader());
        penaltyNotes = in.readString();
        notes = in.readString();
        blockingNotes = in.readString();
        paymentMethod = in.readString();
        periodStart = in.readParcelable(DateMsk.class.getClassLoader());
        periodEnd = in.readParcelable(DateMsk.class.getClassLoader());
        created = in.readParcelable(DateMsk.class.getClassLoader());
        paymentDate = in.readParcelable(DateMsk.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        blocked = in.readByte() != 0;
    }

    /**
     * The Lombok-generated equals checks canEqual on the other object, so any PayrollEntry,
     * including a subclass instance, may compare equal field by field.
     */
    public boolean canEqual(Object other) {
        return other instanceof PayrollEntry;
    }

    @Override
    public int describeContents() {
        // Zero says the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeValue(id);
        dest.writeParcelable(employee, flag);
        dest.writeSerializable(wage);
        dest.writeSerializable(extras);
        dest.writeSerializable(deductions);
        dest.writeSerializable(equipmentPenalty);
        dest.writeSerializable(totalAmountPayable);
        dest.writeSerializable(totalAmountPaid);
        dest.writeValue(planReportCount);
        dest.writeSerializable(plannedAccrual);
        dest.writeValue(factReportCount);
        dest.writeValue(notSubmittedReportCount);
        dest.writeValue(rejectedReportCount);
        dest.writeString(penaltyNotes);
        dest.writeString(notes);
        dest.writeString(blockingNotes);
        dest.writeString(paymentMethod);
        dest.writeParcelable(periodStart, flag);
        dest.writeParcelable(periodEnd, flag);
        dest.writeParcelable(created, flag);
        dest.writeParcelable(paymentDate, flag);
        // Stored as a byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (blocked ? 1 : 0));
    }

    /**
     * Android finds this static field by name to recreate single entries and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<PayrollEntry> CREATOR = new Parcelable.Creator<PayrollEntry>() {
        @Override
        public PayrollEntry createFromParcel(Parcel source) {
            return new PayrollEntry(source);
        }

        @Override
        public PayrollEntry[] newArray(int size) {
            return new PayrollEntry[size];
        }
    };

    public PayrollEntry() {

    }
}
