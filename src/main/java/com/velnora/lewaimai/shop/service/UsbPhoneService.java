/*
 * Runs a background service that queues raw print blocks and writes them to a USB printer through
 * a bulk OUT endpoint. On start it registers two receivers, scans attached devices for a fixed
 * list of vendor ids, asks for USB permission when it is missing, and takes a partial wake lock.
 * Print data arrives by the ACTION_ADD_USB_REMIN_DATA broadcast and goes through enqueueData. A
 * single PrintThread then drains pendingData. The fields device, outEndpoint, connection and
 * printThread are shared by the receivers, enqueueData and the thread, and openConnection must
 * succeed before anything is sent.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class UsbPhoneService extends Service {

    //监听Usb的广播
    private  UsbDeviceReceiver deviceReceiver;
    /**
     * Also the action of the PendingIntent given to requestPermission; permissionReceiver matches
     * it case-insensitively.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION_CASHIERING";
    private UsbManager usbManager;
    private PendingIntent permissionIntent;
    /**
     * Set by both scans, the attach receiver and the permission reply, and cleared on detach or
     * destroy; in a scan each matching device overwrites it, so the last match stays.
     */
    private UsbDevice device;
    /**
     * Null means the lock is not held; acquireWakeLock and releaseWakeLock both test this.
     */
    private PowerManager.WakeLock wakeLock=null;
    /**
     * USB端点
     */
    private UsbEndpoint outEndpoint;
    private UsbEndpoint inEndpoint;

    /**
     * USB连接
     */
    private UsbDeviceConnection connection;
    /**
     * FIFO of blocks to send. The head is removed only after a non-negative transfer result, so a
     * failed block is retried rather than skipped. Appends run in synchronized enqueueData and
     * removals in blocks synchronized on the service.
     */
    private volatile ArrayList<byte[]> pendingData=new ArrayList<>();
    /**
     * Null when no drain thread is running; the thread sets it back to null when it stops, so the
     * next enqueueData or openConnection starts a fresh one.
     */
    private PrintThread printThread;
    //添加订单打印数据的广播标示
    public static final String ACTION_ADD_USB_REMIN_DATA="com.velnora.lewaimai.shop.pos.add_usbremin_data";
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding is refused.
        return null;
    }

    @Override
    public void onCreate() {
        // API 26及以上，显示前台服务通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the decimal text of the resource string's hashCode; the
            // notification built from it has no content set.
            String NOTIFICATION_CHANNEL_ID = "" + getString(R.string.lwm_channel_id).hashCode();
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            Notification notification = builder.build();
            // From API 26 a service started in the foreground must call startForeground promptly;
            // 22 is this notification's id.
            startForeground(22, notification);
        }

        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // The request code is 0. From API 31 the PendingIntent is mutable so that the system can add
        // the device and result extras. The same PendingIntent is reused for every
        // requestPermission call.
        permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        //接收Usb权限的广播
        IntentFilter permissionFilter = new IntentFilter();
        permissionFilter.addAction(ACTION_USB_PERMISSION);
        // Registered before the scan below, so a permission reply to a request made during that
        // scan has a receiver waiting.
        registerAppReceiver(permissionReceiver, permissionFilter);
        //Usb事件接收
        deviceReceiver=new UsbDeviceReceiver();
        IntentFilter intent=new IntentFilter();
        intent.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intent.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The data action shares the device receiver, so print jobs are handled on the main thread
        // alongside attach and detach events.
        intent.addAction(ACTION_ADD_USB_REMIN_DATA);
        registerAppReceiver(deviceReceiver,intent);
        //开启时去遍历一次USB设备
        scanKnownPrinters();
        //开启锁屏后任然可以传输数据
        acquireWakeLock();
        super.onCreate();
        MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","usb打印服务启动");
    }
    //注册仅接收本应用及系统广播的接收器
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 a receiver for app-defined actions must state whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps other apps from sending ACTION_ADD_USB_REMIN_DATA or forging
        // the permission reply; below API 33 the app's own signature permission does the same (the
        // system's USB broadcasts and the app's own PendingIntent still pass).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }
    //遍历指定厂商的设备，属于打印机则请求权限并连接
    private void scanKnownPrinters(){
        UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        try {
            //获取外接打印机
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();

            if (deviceList!=null){
                for (UsbDevice printDevice:deviceList.values()){
                    int vid=printDevice.getVendorId();
                    printDevice.getProductId();
                    //指定设备
                    if(  26728== vid  ||  34918==vid || 1137==vid ||1046==vid ||4070==vid || 1155==vid || 10473==vid){
                        device=printDevice;
                        checkPermission();
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed and device keeps whatever was last assigned.
            System.out.println("没有USB：" + e.toString());
        }
    }
    //遍历外接打印机，如果有打印机插入，执行此方法，初始化打印机，
    private void scanAttachedDevices() {
        UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);;
        try {
            //获取外接打印机
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();

            if (deviceList!=null){
                for (UsbDevice printDevice:deviceList.values()){
                    int vid=printDevice.getVendorId();
                    int pid=printDevice.getProductId();
                    //排除以下型号，只处理指定设备
                    if(1155 == vid && pid==22352){

                    }else if(1659 == vid){

                    }else if(26728 == vid && pid==1280){

                    }else if(8137==vid && pid== 8214){

                    }else if(  26728== vid  ||  34918==vid || 1137==vid ||1046==vid ||4070==vid || 1155==vid || 10473==vid){
                        device=printDevice;
                        checkPermission();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("没有USB：" + e.toString());
            MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","Query_Remin= " + e.toString());
        }
    }
    //开启打印机权限
    private void checkPermission() {

        // Needs device set. With permission the connection opens at once; otherwise the reply
        // arrives later in permissionReceiver, which opens the connection itself.
        try {
            if (device==null){
                return;
            }
            if (usbManager.hasPermission(device)) {
                // 有权限，则初始化
                openConnection();
            } else {
                // 无权限，则显示授权对话框
                usbManager.requestPermission(device, permissionIntent);
            }
        }catch (Exception e){
            MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","UsbRemin_start= "+e.toString());
        }
    }


    //添加账单打印数据
    public synchronized void enqueueData(ArrayList<byte[]> data) {
        // Synchronized on the service, the same monitor PrintThread uses for reading and removing
        // the head, so an append never interleaves with a removal. Apart from the over-100 case,
        // the data is always appended, and the rest only makes sure a connection and a drain
        // thread exist.
        MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","测试2");
        if (pendingData==null){
            pendingData=new ArrayList<>();
        }
        // A broadcast without a "data" extra yields null here and is ignored.
        if (data==null){

        }else {
            // Empty means nothing is waiting. Non-empty means earlier blocks could not be sent,
            // for want of permission or a connection.
            if (pendingData.size()==0){//待打印数据为空
                if (device==null){
                    //第一次执行，如果设备为空，则进行查询
                    pendingData.addAll(data);
                    scanAttachedDevices();

                }else {//来数据的时候，设置不为空，则检查权限以及，当前连接情况，是否需要重连
                    pendingData.addAll(data);
                    if (usbManager.hasPermission(device)) {
                        // 有权限，则初始化
                        if (outEndpoint==null){//有权限但是连接已断开
                            openConnection();
                        }else {
                            // A running thread picks up the new blocks on its next pass, so only a
                            // missing one is started.
                            if (printThread==null){
                                printThread = new PrintThread();
                                printThread.start();
                            }
                        }
                    } else {
                        // 无权限，则显示授权对话框
                        usbManager.requestPermission(device, permissionIntent);
                    }

                }
            }else {//不为空表示获取权限失败，或者连接失败，此处先查看权限，再做决定
                if (device==null){
                    // With no device and over 100 blocks waiting, the backlog is dropped and the
                    // new data is not added. So 101 pending blocks become 0, while 100 pending
                    // blocks take the new data and trigger a fresh scan.
                    if (pendingData.size()>100){
                        pendingData.clear();
                    }else{
                        pendingData.addAll(data);
                        scanAttachedDevices();
                    }

                }else {//来数据的时候，设置不为空，则检查权限以及，当前连接情况，是否需要重连
                    pendingData.addAll(data);
                    if (usbManager.hasPermission(device)) {
                        // 有权限，则初始化
                        if (outEndpoint==null){//有权限但是连接已断开
                            openConnection();
                        }else {
                            if (printThread==null){
                                printThread = new PrintThread();
                                printThread.start();
                            }
                        }
                    } else {
                        // 无权限，则显示授权对话框
                        usbManager.requestPermission(device, permissionIntent);
                    }

                }

            }


        }

    }

    /**
     * Requires device set and permission granted. It picks the first printer-class interface that
     * has a bulk OUT endpoint, opens the device, claims that interface and starts PrintThread if
     * none is running. Exceptions are only logged.
     */
    private void openConnection()
    {
        try
        {
            // Cleared first so that a failure below leaves no endpoint from an earlier connection.
            inEndpoint = null;
            outEndpoint = null;
            int interfaceCount = device.getInterfaceCount();
            UsbInterface usbInterface = null;
            UsbEndpoint endpoint = null;
            for (int i = 0; i < interfaceCount; i++)
            {
                usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() != UsbConstants.USB_CLASS_PRINTER)
                {
                    continue;
                }
                int endpointCount = usbInterface.getEndpointCount();
                int j;
                // Stops at the first endpoint that is both OUT and bulk; j equal to endpointCount
                // means this interface has none.
                for (j = 0; j < endpointCount; j++)
                {
                    endpoint = usbInterface.getEndpoint(j);
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT
                            && endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)
                    {
                        break;
                    }
                }
                // 找到批量输出端点才停止遍历接口
                if (j != endpointCount)
                {
                    break;
                }
            }
            // After a match, endpoint and usbInterface hold the bulk OUT endpoint and its printer
            // interface.
            outEndpoint = endpoint;
            connection = usbManager.openDevice(device);
            if (connection==null){
                return;
            }
            // Passing true forces any kernel driver off the interface so the app can run bulk
            // transfers on it.
            connection.claimInterface(usbInterface, true);
            if (printThread==null){
                printThread = new PrintThread();
                printThread.start();
            }

            MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","getUsbReminConn= 成功");
        }
        catch (Exception e)
        {
            System.out.println("测试出错："+e.toString());
            MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","getUsbReminConn= "+ e.toString());
        }

    }
    /**
     * 释放设备
     */
    private void releaseDevice()
    {
        // A null outEndpoint makes a running PrintThread stop on its next pass; the interrupt also
        // ends its one-second sleep early.
        device=null;
        outEndpoint = null;
        if (printThread!=null){
            printThread.interrupt();
        }

    }
    //获取唤醒锁，保持CPU运行
    private void acquireWakeLock() {
        try{
            if (null == wakeLock) {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off. It is acquired with
                // no timeout, so it stays held until releaseWakeLock.
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, getPackageName()+":USBPhone");
                if (null != wakeLock) {
                    wakeLock.acquire();
                }

            }
        }catch (Exception e){
            MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","acquireWakeLock= "+ e.toString());
        }

    }
    /**
     * Handles the reply to requestPermission. On a grant, device is replaced by the device named
     * in the reply before the connection opens. On a denial only a toast is shown, and queued data
     * waits until new data or a replug asks again.
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ACTION_USB_PERMISSION.equalsIgnoreCase(intent.getAction())) {
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (permission) {
                    //此时已经获取到权限，重走查询逻辑，此时
                    device=(UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    openConnection();//实际上此时已正常有值
                } else {
                    //权限被拒绝，提示用户
                    UIUtils.showToastSafe("权限：外接USB打印机权限被拒绝，不能打印小票，请重新插拔设备");

                }
            }
        }
    };
    private void releaseWakeLock() {
        if (null!= wakeLock) {
            wakeLock.release();
            // Nulling after release turns a second call into a no-op.
            wakeLock = null;
        }
    }
    @Override
    public void onDestroy() {
        MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","usb打印服务关闭");
        // These are the two receivers registered in onCreate; unregistering a receiver that is not
        // registered would throw IllegalArgumentException.
        unregisterReceiver(deviceReceiver);
        unregisterReceiver(permissionReceiver);
        deviceReceiver=null;
        releaseDevice();
        releaseWakeLock();
        super.onDestroy();
    }

    /**
     * Runs on the main thread for attach, detach and print-data broadcasts.
     */
    private class UsbDeviceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null)
            {
                if (intent.getAction().equalsIgnoreCase(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                    UsbDevice  printDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The ids come from the same EXTRA_DEVICE as printDevice, and the toast shows
                    // them on every attach, whether the device matches or not.
                    int vid=((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)).getVendorId();
                    int pid=((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)).getProductId();
                    UIUtils.showToastSafe("测试：vid:"+vid+":"+pid);
                    // Same vendor list as scanKnownPrinters, without the exclusions in
                    // scanAttachedDevices.
                    if(vid==26728||  34918==vid || 1137==vid ||1046==vid ||4070==vid || 1155==vid || 10473==vid){
                        device=printDevice;
                        checkPermission();
                    }

                }else if (intent.getAction().equalsIgnoreCase(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                    UsbDevice  printDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    int vid=((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)).getVendorId();
                    int pid=((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)).getProductId();
                    // Detaching any device with a listed vendor id releases the current printer
                    // state.
                    if(vid==26728||  34918==vid || 1137==vid||1046==vid ||4070==vid||1155==vid || 10473==vid){
                        releaseDevice();
                    }
                }else if (intent.getAction().equalsIgnoreCase(ACTION_ADD_USB_REMIN_DATA)) {
                    // The extra is expected to be an ArrayList of byte arrays; the raw cast passes
                    // it to enqueueData without checking its elements.
                    ArrayList orderMenusBean = (ArrayList) intent.getSerializableExtra("data");
                    enqueueData( orderMenusBean );
                }
            }
        }
    }
    //开启小票打印逻辑
    private class PrintThread extends Thread {
        @Override
        public void run() {

            super.run();
            // Each pass sends the head block. A negative result leaves the block in place and
            // waits one second before retrying; any other result removes it. An empty queue, a
            // missing endpoint or an exception makes the thread interrupt itself and clear
            // printThread.
            while (!isInterrupted()) {
                try {
                    if (pendingData.size()>0){
                        if (outEndpoint!=null){
                            byte[] head;
                            // Only the read of the head is locked; the transfer runs outside the
                            // lock so enqueueData is not blocked during a slow send.
                            synchronized (UsbPhoneService.this){
                                head = pendingData.get(0);
                            }
                            // A timeout of 0 makes bulkTransfer wait with no limit.
                            int temp = connection.bulkTransfer(outEndpoint, head, head.length, 0);
                            MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","测试3");
                            if (temp<0){
                                try {
                                    Thread.sleep(1*1000);
                                }catch (Exception e){
                                    System.out.println("测试热敏"+e.toString());
                                }

                            }else {
                                synchronized (UsbPhoneService.this){
                                    // The head is compared by identity because enqueueData may
                                    // have cleared the list during the transfer.
                                    if (!pendingData.isEmpty() && pendingData.get(0)==head){
                                        pendingData.remove(0);
                                    }
                                }

                            }
                        }else {
                            interrupt();
                            printThread=null;
                        }

                    }else {
                        interrupt();
                        printThread=null;
                    }
                }catch (Exception e){
                    interrupt();
                    printThread=null;
                    MyLogUtils.printf(MyLogUtils.DEBUG,"UsbPhoneService","测试4");
                }


            }

        }
    }
}
