/*
 * Holds one snapshot of treadmill telemetry on top of the base stream-data fields: speeds and
 * distances in both mile and kilometre units, actual and target grade, e-stop and unit flags,
 * motor current and two offsets. It renders the snapshot as text, as a spreadsheet header and as a
 * CSV row. The constructors, clear and clearStreamDataTimeout all return these fields to the same
 * defaults: zeros, no e-stop and imperial units. Distances are written through the two setters, so
 * every zero distance set by a copy or a reset also produces a debug log entry.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.Util.DebugUtil;

import java.io.Serializable;

/**
 * Extends {@link StreamData} to provide and include treadmill
 * stream data.
 */
public class BXTreadStreamData extends StreamData implements Serializable, NlsTransport{

	/**
	 * Nothing in this class converts between MPH and KPH, so both pairs are stored independently;
	 * getCsvData reports the MPH pair when isImperialUnits is true and the KPH pair otherwise,
	 * while toString prints both.
	 */
	public double actualSpeedMPH;
	public double targetSpeedMPH;

	public double actualSpeedKPH;
	public double targetSpeedKPH;

	public double actualGradeInPercent;
	public double targetGradeInPercent;

	public boolean isEstopPresent;
	/**
	 * Defaults to true in every constructor and reset, and selects which unit column getCsvData
	 * writes for speed and distance.
	 */
	public boolean isImperialUnits;

	public double motorCurrent;

	public int immediateOffset;

	public int futureOffset;

	public double distanceInMiles;
	public double distanceInKm;

	/**
	 * Stores the value and, only when it is exactly zero, writes a debug entry under the
	 * DIST_RESET_ISSUE tag; the copy constructor, clear and clearStreamDataTimeout all go through
	 * this setter rather than the field.
	 */
	public void setDistanceInMiles(double distanceInMiles) {
		this.distanceInMiles = distanceInMiles;
		if (distanceInMiles == 0){
			DebugUtil.log("DIST_RESET_ISSUE", "Settings distance in miles to 0 from", true);
		}
	}

	public void setDistanceInKm(double distanceInKm) {
		this.distanceInKm = distanceInKm;
		if (distanceInKm == 0){
			DebugUtil.log("DIST_RESET_ISSUE", "Settings distance in km to 0 from", true);
		}
	}

	/**
	 * Default constructor; initializes all values to their defaults.
	 */
	public BXTreadStreamData(){
		super(0,0,0,0,0);

		this.actualSpeedMPH = 0;
		this.targetSpeedMPH = 0;

		this.actualSpeedKPH = 0;
		this.targetSpeedKPH = 0;

		this.actualGradeInPercent = 0;
		this.targetGradeInPercent = 0;

		this.isEstopPresent = false;
		this.isImperialUnits = true;

		this.motorCurrent = 0;

		this.immediateOffset = 0;
		this.futureOffset = 0;

		this.distanceInMiles = 0;
		this.distanceInKm = 0;
	}

	/**
	 * Creates a copy of the StreamData object passed in.
	 *
	 * @param streamData StreamData object to copy.
	 */
	public BXTreadStreamData(BXTreadStreamData streamData){
		// The base copy constructor copies the inherited fields before the treadmill fields below
		// are copied.
		super(streamData);

		this.actualSpeedMPH = streamData.actualSpeedMPH;
		this.targetSpeedMPH = streamData.targetSpeedMPH;

		this.actualSpeedKPH = streamData.actualSpeedKPH;
		this.targetSpeedKPH = streamData.targetSpeedKPH;

		this.actualGradeInPercent = streamData.actualGradeInPercent;
		this.targetGradeInPercent = streamData.targetGradeInPercent;

		this.isEstopPresent = streamData.isEstopPresent;
		this.isImperialUnits = streamData.isImperialUnits;

		this.motorCurrent = streamData.motorCurrent;

		this.immediateOffset = streamData.immediateOffset;
		this.futureOffset = streamData.futureOffset;

		// Going through the setters means copying a snapshot whose distance is 0 also writes the
		// zero-distance debug entry.
		this.setDistanceInMiles(streamData.distanceInMiles);
		this.setDistanceInKm(streamData.distanceInKm);

	}

	/**
	 * Resets all values to their defaults.
	 *
	 */
	@Override
	public void clear(){
		// Resets the inherited fields first; the lines below then reset the treadmill fields to
		// the same defaults as the default constructor.
		super.clear();

		this.actualSpeedMPH = 0;
		this.targetSpeedMPH = 0;

		this.actualSpeedKPH = 0;
		this.targetSpeedKPH = 0;

		this.actualGradeInPercent = 0;
		this.targetGradeInPercent = 0;

		this.isEstopPresent = false;
		this.isImperialUnits = true;

		this.motorCurrent = 0;

		this.immediateOffset = 0;
		this.futureOffset = 0;

		this.setDistanceInMiles(0);
		this.setDistanceInKm(0);

	}

	/**
	 * Resets the burn rate and treadmill values after a stream data timeout.
	 *
	 */
	@Override
	public void clearStreamDataTimeout(){

		// Of the inherited fields, only burnRate is reset here, unlike clear, which calls
		// super.clear; every other base value survives a timeout.
		this.burnRate = 0;

		this.actualSpeedMPH = 0;
		this.targetSpeedMPH = 0;

		this.actualSpeedKPH = 0;
		this.targetSpeedKPH = 0;

		this.actualGradeInPercent = 0;
		this.targetGradeInPercent = 0;

		this.isEstopPresent = false;
		this.isImperialUnits = true;

		this.motorCurrent = 0;

		this.immediateOffset = 0;
		this.futureOffset = 0;

		this.setDistanceInMiles(0);
		this.setDistanceInKm(0);

	}

	@Override
	public int getSize() {
		// A fixed size that does not depend on the field values.
		return 50;
	}

	@Override
	public void setObjectBytes(byte[] objectBytes, int offset) {
		// Throws when fewer than getSize() bytes remain after offset, e.g. a 60-byte array at
		// offset 20 leaves 40 < 50 and throws; when the check passes, nothing is written into the
		// array.
		if (objectBytes.length - offset < getSize())
			throw new RuntimeException("Not enough space!");

	}

	@Override
	public MessageIds getMessageId() {
		return MessageIds.MSG_STREAM_DATA;
	}

	@Override
	public byte getRawId() {
		// Returns the byte form of the same id that getMessageId returns.
		return MessageIds.getByte(MessageIds.MSG_STREAM_DATA);
	}

	@Override
	public String toString() {

		return super.toString() +
				String.format("actual speed miles: %.2f", actualSpeedMPH) + System.lineSeparator() +
				String.format("target speed miles: %.2f", targetSpeedMPH) + System.lineSeparator() +

				String.format("actual speed km: %.2f", actualSpeedKPH) + System.lineSeparator() +
				String.format("target speed km: %.2f", targetSpeedKPH) + System.lineSeparator() +

				String.format("actual grade: %.2f ", actualGradeInPercent) + System.lineSeparator() +
				String.format("target grade: %.2f ", targetGradeInPercent) + System.lineSeparator() +
				String.format("estop: %s", isEstopPresent ? "true" : "false") + System.lineSeparator() +
				String.format("units: %s", isImperialUnits ? "imperial" : "metric") + System.lineSeparator() +
				String.format("Motor Current: %.2f ", motorCurrent) + System.lineSeparator() +
				String.format("immediate offset: %d\n", immediateOffset) + System.lineSeparator() +
				String.format("future offset: %d\n", futureOffset) + System.lineSeparator() +
				String.format("current distance in miles: %.2f", distanceInMiles) + System.lineSeparator() +
				String.format("current distance in km: %.2f", distanceInKm);
	}

	@Override
	public String getXlsxHeader() {

		// Adds ten column names after the base header, in the same order as the ten values
		// getCsvData appends, so the header and the rows line up.
		return super.getXlsxHeader() +

				"actual Speed,"+
				" Target Speed, "+
				"Actual Grade,"+
				" Target Grade, "+
				"e-stop Present, "+
				"Units, " +
				"motor current, " +
				"immediate offset, " +
				"future offset, "+
				"distance";
	}

	@Override
	public String getCsvData() {
		// Starts from the base CSV, then appends ten comma-terminated values; the last value,
		// distance, has no trailing comma. Speed and distance follow isImperialUnits, so an
		// imperial row with 3.5 MPH writes "3.50," and a metric one writes the KPH value instead.
		String csv = super.getCsvData();

		csv += String.format("%.2f,", isImperialUnits ? actualSpeedMPH : actualSpeedKPH);

		csv += String.format("%.2f,", isImperialUnits ? targetSpeedMPH : targetSpeedKPH);

		csv += String.format("%.2f,", actualGradeInPercent);

		csv += String.format("%.2f,", targetGradeInPercent);

		csv += String.format("%s,", isEstopPresent ? "true" : "false");

		csv += String.format("%s,", isImperialUnits ? "imperial" : "metric");

		csv += String.format("%.2f,", motorCurrent);

		csv += String.format("%d,", immediateOffset);

		csv += String.format("%d,", futureOffset);

		csv += String.format("%.2f", isImperialUnits ? distanceInMiles : distanceInKm);

		return csv;
	}
}
