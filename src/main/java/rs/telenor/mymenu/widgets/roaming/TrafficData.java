/*
 * Holds starting and ending received and sent byte counts and reports how many bytes were moved
 * between the two readings.
 */
package rs.telenor.mymenu.widgets.roaming;

public class TrafficData {
    public long rx_bytes_start;
    public long rx_bytes_end;
    public long tx_bytes_start;
    public long tx_bytes_end;
    public int dataActivity;

    public TrafficData() {
        reset();
    }

    public void reset() {
        rx_bytes_start = 0;
        tx_bytes_start = 0;
        rx_bytes_end = 0;
        tx_bytes_end = 0;
        dataActivity = 0;
    }

    public void setStart(long rx_bytes, long tx_bytes) {
        this.rx_bytes_start = rx_bytes;
        this.tx_bytes_start = tx_bytes;
    }

    public void setEnd(long rx_bytes, long tx_bytes) {
        this.rx_bytes_end = rx_bytes;
        this.tx_bytes_end = tx_bytes;
    }

    public int getTransferedBytes() {
        // The result is both deltas added together: rx 1000→5000 and tx 200→700 give 4500. Sums
        // beyond the int range wrap when cast.
        return (int) ((rx_bytes_end - rx_bytes_start) + (tx_bytes_end - tx_bytes_start));
    }
}
