/*
 * Carries one saved speed-test row between the History table and the history screens as a mutable
 * bean. Each measurement, the date and the overall status are kept as the stored text, so callers
 * format or parse them themselves.
 */
package model;

/**
 * One saved speed-test result (a row of the History table).
 */
public class SpeedResult {
	/**
	 * Row id; it stays 0 until set, because the no-argument constructor leaves every field at its
	 * default.
	 */
	private int id;
	/**
	 * packetloss holds whatever text the saver puts there; the history tests store a connection
	 * type such as WIFI in it.
	 */
	private String networkname, download, upload, ping, jitter, packetloss, date, overallstatus;

	public SpeedResult() {
	}

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getNetworkname() { return networkname; }
	public void setNetworkname(String networkname) { this.networkname = networkname; }
	public String getDownload() { return download; }
	public void setDownload(String download) { this.download = download; }
	public String getUpload() { return upload; }
	public void setUpload(String upload) { this.upload = upload; }
	public String getPing() { return ping; }
	public void setPing(String ping) { this.ping = ping; }
	public String getJitter() { return jitter; }
	public void setJitter(String jitter) { this.jitter = jitter; }
	public String getPacketloss() { return packetloss; }
	public void setPacketloss(String packetloss) { this.packetloss = packetloss; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getOverallstatus() { return overallstatus; }
	public void setOverallstatus(String overallstatus) { this.overallstatus = overallstatus; }
}
