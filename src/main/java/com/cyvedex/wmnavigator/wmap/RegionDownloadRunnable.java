/*
 * Runs one download on a pool thread and reports its progress through the DownloadTarget it was
 * built with. The current thread is registered on the target first, so a canceller can interrupt
 * it, and it is cleared again on every exit path. Data the target already holds skips the HTTP
 * request. Otherwise the body is read from the URL, either into an array of the announced length
 * or into a buffer that grows while it fills. The target then gets the bytes and COMPLETED, or
 * FAILED or FAILED_INTERRUPTION when no data was obtained.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Process;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class RegionDownloadRunnable implements Runnable {
    /**
     * RegionManager.cancelAll casts this back to RegionTask to reach the thread it should
     * interrupt.
     */
    final DownloadTarget target;

    RegionDownloadRunnable(DownloadTarget downloadTarget) {
        this.target = downloadTarget;
    }

    @Override
    public final void run() {
        Logger.log("RegionDownloadRunnable logMethod");
        // Published before any work starts, so an interrupt sent through the target reaches this
        // thread.
        this.target.setThread(Thread.currentThread());
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Bytes already placed on the target, such as a cache hit. When they are non-null, the
        // request below is skipped and they are delivered unchanged.
        byte[] data = this.target.getData();
        // Set when the download failed with an I/O error; the result is then not delivered
        boolean networkError = false;
        try {
            // Checked before each costly step so that a cancel stops the work early.
            // Thread.interrupted() also clears the flag.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            if (data == null) {
                this.target.setState(HttpState.HTTP_STATE_STARTED);
                InputStream inputStream = null;
                try {
                    Logger.log("htcbug", "RegionDownloadRunnable logMethod", new String[]{"HTTP request = " + this.target.getUrl()});
                    HttpURLConnection connection = (HttpURLConnection) this.target.getUrl().openConnection();
                    connection.setRequestProperty("User-Agent", HttpConfig.USER_AGENT);
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    inputStream = connection.getInputStream();
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    int contentLength = connection.getContentLength();
                    Logger.log("htcbug", "RegionDownloadRunnable logMethod", new String[]{"contentSize = " + contentLength});
                    // -1 means no length was sent, so the body goes into a buffer that grows by
                    // 2048 bytes each time it fills, until read returns -1. For example, a
                    // 5000-byte body fills 2048, grows to 4096, then to 6144, and is copied into
                    // an exact 5000-byte array at end of stream.
                    if (-1 == contentLength) {
                        byte[] buff = new byte[2048];
                        int bytesLeft = buff.length;
                        int bytesReadTotal = 0;
                        while (true) {
                            if (bytesLeft > 0) {
                                // bytesReadTotal + bytesLeft always equals buff.length, so each
                                // read stays inside the buffer.
                                int bytesReadBatch = inputStream.read(buff, bytesReadTotal, bytesLeft);
                                if (bytesReadBatch >= 0) {
                                    bytesReadTotal += bytesReadBatch;
                                    bytesLeft -= bytesReadBatch;
                                    if (Thread.interrupted()) {
                                        throw new InterruptedException();
                                    }
                                } else {
                                    data = new byte[bytesReadTotal];
                                    System.arraycopy(buff, 0, data, 0, bytesReadTotal);
                                    break;
                                }
                            } else {
                                byte[] temp = new byte[(buff.length + 2048)];
                                System.arraycopy(buff, 0, temp, 0, buff.length);
                                buff = temp;
                                bytesLeft = 2048;
                            }
                        }
                    } else {
                        // With a known length the array is exact. Each read asks for the remaining
                        // count at the current offset, which keeps it in bounds. A length of 0
                        // skips the loop and delivers an empty array. An early end of stream
                        // throws EOFException, which is handled as an I/O failure.
                        data = new byte[contentLength];
                        int bytesReadTotal = 0;
                        while (contentLength > 0) {
                            int bytesReadBatch = inputStream.read(data, bytesReadTotal, contentLength);
                            if (bytesReadBatch >= 0) {
                                bytesReadTotal += bytesReadBatch;
                                contentLength -= bytesReadBatch;
                                if (Thread.interrupted()) {
                                    throw new InterruptedException();
                                }
                            } else {
                                throw new EOFException();
                            }
                        }
                    }
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                } catch (IOException e) {
                    // Any I/O failure lands here, including the EOFException above. Nothing
                    // propagates: the trace is printed and the flag is set.
                    e.printStackTrace();
                    networkError = true;
                    // Bytes of a body cut short are no download; the failure is reported below.
                    data = null;
                } finally {
                    // Closed on success, failure and interrupt alike. An error while closing is
                    // only printed.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Skipped after an I/O error. data is null then, so the check after the try reports
            // FAILED instead.
            if (!networkError) {
                this.target.setData(data);
                Logger.log("htcbug", "RegionDownloadRunnable logMethod", new String[]{new String(data)});
                this.target.setState(HttpState.HTTP_STATE_COMPLETED);
            }
        } catch (InterruptedException e) {
            // When data is already in hand, an interrupt sets no failure state.
            if (data == null) {
                Logger.log("RegionDownloadRunnable logMethod", new String[]{"HTTP_STATE_FAILED reason is INTERRUPTION"});
                this.target.setState(HttpState.HTTP_STATE_FAILED_INTERRUPTION);
            }
            this.target.setThread(null);
            // Clears any leftover interrupt flag so the pool thread starts its next task
            // uninterrupted.
            Thread.interrupted();
            return;
        } catch (Throwable th) {
            if (data == null) {
                Logger.log("RegionDownloadRunnable logMethod", new String[]{"HTTP_STATE_FAILED reason is NETWORK"});
                this.target.setState(HttpState.HTTP_STATE_FAILED);
            }
            this.target.setThread(null);
            Thread.interrupted();
            throw th;
        }
        // Reached after an I/O error, which cleared data.
        if (data == null) {
            Logger.log("RegionDownloadRunnable logMethod", new String[]{"HTTP_STATE_FAILED reason is NETWORK"});
            this.target.setState(HttpState.HTTP_STATE_FAILED);
        }
        this.target.setThread(null);
        Thread.interrupted();
    }
}
