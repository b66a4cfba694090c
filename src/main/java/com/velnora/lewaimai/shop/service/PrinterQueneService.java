/*
 * Queues print jobs (byte arrays) that arrive through start intents or a package-local broadcast,
 * and writes them in arrival order over one reused Bluetooth RFCOMM socket. addData appends under
 * the service lock and starts a PrintThread only when none is running. The thread drains the queue
 * through nextData, which clears printThread as it finds the queue empty, so the next addData
 * starts a fresh thread. Each job calls connect, which reuses the cached socket while it is
 * connected to the currently saved default address and reopens it otherwise. A failed job is
 * dropped after the socket is closed, so the following job reconnects.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

/**
 * 蓝牙打印队列：PrinterService 交来的打印数据（启动时的 "data"，运行中经 ACTION_ADD_DATA 广播）
 * 按到达顺序逐张写给默认蓝牙打印机（"sureBle" 存的地址），走串口协议（SPP）的 RFCOMM 连接。
 */
public class PrinterQueneService extends Service {
    /**
     * Action the service's own receiver listens for; a sender puts an ArrayList<byte[]> under the
     * "data" extra, the same key onStartCommand reads.
     */
    public static final String ACTION_ADD_DATA = "com.velnora.lewaimai.shop.service.add_data";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * FIFO of jobs not yet written; each entry goes out in one write and flush. It is only touched
     * inside the synchronized addData and nextData.
     */
    private final LinkedList<byte[]> pendingData = new LinkedList<>();
    private AddDataReceiver receiver;
    /**
     * Non-null while a thread is draining the queue. It is set in addData and cleared in nextData
     * under the same lock, so a job added just as the thread stops always starts a new thread.
     */
    private PrintThread printThread;
    private BluetoothSocket socket;
    /**
     * Address the current socket was opened for; connect compares it with the saved default so
     * that changing the printer setting forces a reconnect.
     */
    private String socketAddress;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and above the service runs in the foreground with an empty notification on the
        // channel whose id is the decimal text of the lwm_channel_id string's hash code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "" + getString(R.string.lwm_channel_id).hashCode();
            startForeground(19, new Notification.Builder(getApplicationContext(), channelId).build());
        }
        receiver = new AddDataReceiver();
        IntentFilter filter = new IntentFilter(ACTION_ADD_DATA);
        // On API 33 and above the receiver is registered as not exported; older versions instead
        // require senders to hold the package's DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, and then nothing is queued.
        if (intent != null) {
            addData((ArrayList<byte[]>) intent.getSerializableExtra("data"));
        }
        // START_STICKY has the system recreate the service after it is killed, without
        // redelivering the old intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the socket is closed, so no new broadcast queues
        // data while the service shuts down.
        unregisterReceiver(receiver);
        closeSocket();
        super.onDestroy();
    }

    private synchronized void addData(ArrayList<byte[]> data) {
        // Null or empty lists return early and so never start a thread. For example, broadcasts of
        // 3 and then 2 jobs arriving during printing append 5 jobs and keep the single running
        // thread.
        if (data == null || data.isEmpty()) {
            return;
        }
        pendingData.addAll(data);
        if (printThread == null) {
            printThread = new PrintThread();
            printThread.start();
        }
    }

    private synchronized byte[] nextData() {
        // An empty queue ends the thread's loop: printThread is cleared and null is returned in
        // the same locked step.
        if (pendingData.isEmpty()) {
            printThread = null;
            return null;
        }
        return pendingData.poll();
    }

    /** 连接（或沿用已连上的）默认蓝牙打印机 */
    private OutputStream connect() throws IOException {
        // The default address is reread for every job, so a changed setting applies from the next
        // job on. A missing or empty address fails that job with an IOException.
        String address = BaseApplication.getSharedPrefs().getString("sureBle", "");
        if (TextUtils.isEmpty(address)) {
            throw new IOException("没有设置默认连接的蓝牙打印机！");
        }
        // A new socket is opened when there is none, when it reports it is not connected, or when
        // it was opened for another address; the old one is closed first.
        if (socket == null || !socket.isConnected() || !address.equals(socketAddress)) {
            closeSocket();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Any running device discovery is cancelled before connecting, since a scan slows down
            // an RFCOMM connect.
            adapter.cancelDiscovery();
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            socketAddress = address;
            // connect blocks until the link is up or throws. In this class it is only reached from
            // PrintThread, off the main thread.
            socket.connect();
        }
        return socket.getOutputStream();
    }

    private void closeSocket() {
        if (socket != null) {
            try {
                // A failure to close is ignored, and the field is still nulled so that the next
                // connect opens a fresh socket.
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    private class PrintThread extends Thread {
        @Override
        public void run() {
            byte[] data;
            // The loop ends only when nextData finds the queue empty; a failed job does not stop
            // it.
            while ((data = nextData()) != null) {
                try {
                    OutputStream out = connect();
                    out.write(data);
                    out.flush();
                } catch (Exception e) {
                    // 连接失败的这张丢掉，下一张重新连接
                    closeSocket();
                    // Any exception lands here, not only IOException. The job is logged and a
                    // toast is shown, and the loop goes on with the next job.
                    MyLogUtils.printf(MyLogUtils.DEBUG, "PrinterQueneService", "蓝牙打印失败：" + e.toString());
                    UIUtils.showToastSafe("蓝牙打印机连接失败，请检查打印机！");
                }
            }
        }
    }

    private class AddDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again because the receiver only acts on ACTION_ADD_DATA.
            if (intent != null && ACTION_ADD_DATA.equals(intent.getAction())) {
                addData((ArrayList<byte[]>) intent.getSerializableExtra("data"));
            }
        }
    }
}
