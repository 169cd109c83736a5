// Stand-in for the AWS Kinesis recorder (aws-android-sdk-kinesis, not served): saves records to files in its directory; submitting sends them nowhere and clears them.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class KinesisRecorder {
    /** Recorder settings; a.b is the partition key stored with each record. */
    public final Settings a = new Settings();

    private final File directory;

    /**
     * The region and credentials are ignored here, while the AWS recorder uses them to send
     * records to Kinesis.
     */
    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        this.directory = directory;
        directory.mkdirs();
    }

    public static final class Settings {
        public String b;
    }

    /** Appends the record to the stream's file. */
    public synchronized void saveRecord(byte[] data, String streamName) {
        try (FileOutputStream out = new FileOutputStream(new File(directory, streamName), true)) {
            if (a.b != null) {
                out.write((a.b + "\t").getBytes("UTF-8"));
            }
            out.write(data);
        } catch (IOException e) {
            throw new AmazonClientException("Could not save the record", e);
        }
    }

    public void saveRecord(String data, String streamName) {
        saveRecord(data.getBytes(java.nio.charset.StandardCharsets.UTF_8), streamName);
    }

    public synchronized long getDiskBytesUsed() {
        long total = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                total += f.length();
            }
        }
        return total;
    }

    /** There is no Kinesis service here: the saved records are dropped. */
    public synchronized void submitAllRecords() {
        // This stub deletes every file, unlike the AWS recorder, which sends the saved records to
        // Kinesis before removing them.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
