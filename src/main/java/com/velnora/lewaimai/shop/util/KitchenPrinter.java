package com.velnora.lewaimai.shop.util;

import android.text.TextUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class KitchenPrinter {
    private Socket socket;
    private InputStream is;
    private OutputStream os;
    /**
     * Chunks are written in order from index 0. A chunk is removed only after its write and flush
     * succeed, so a failed write leaves it queued for the next connection. Additions and removals
     * both run under the instance lock: AddPrintData is synchronized, and the print thread removes
     * and clears inside synchronized (KitchenPrinter.this).
     */
    private volatile ArrayList<byte[]> printerbytes = new ArrayList<>();
    /**
     * Must be a dotted IPv4 string matching IPV4_REGEX, or the connect thread gives up without
     * connecting.
     */
    private String ip = "";
    private PrintThead printThead;
    private static final String IPV4_REGEX =
            "((\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3})";
    /**
     * Set to true by the connect thread only after the socket connects, and read by the print
     * thread to choose between writing and reconnecting.
     */
    private boolean isconnect = false;
    private ConnectThread connectThread;

    /**
     * Connection starts in the background right away. connectThread is still null at this point,
     * so the check always passes here.
     */
    public KitchenPrinter(final String PrinterId) {
        ip = PrinterId;
        if (connectThread == null) {
            connectThread = new ConnectThread();
            connectThread.start();
        }
    }

    /**
     * 验证目标IP地址与本机IP地址是否在同一网段（掩码255.255.255.0）
     *
     * @return 相同为true，反之为false
     */
    private boolean IsSameNet(String NetId) {

        boolean result = true;
        // The mask as an int is 0xFFFFFF00, so only the first three octets are compared.
        int maskvalue = getIpV4Value("255.255.255.0");
            // A loopback target is accepted without looking up the local address.
            if("127.0.0.1".equals(NetId)){
               return true;
            }
        if (!ipV4Validate(NetId)) {
            return false;
        }
        // getIp returns "" when no local IPv4 address is found, and that fails this check.
        if (!ipV4Validate(getIp())) {
            return false;
        }

            if ((maskvalue & getIpV4Value(NetId)) != (maskvalue & getIpV4Value(getIp()))) {
                result = false;
            }

        return result;
    }


    /**
     * 获取当前手机的IP地址
     */
    private String getIp() {
        // Returns the first IPv4 address that is not a loopback address, in the order the
        // interfaces and their addresses are enumerated. If none is found or the lookup throws, it
        // returns "".
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();//得到每一个网络接口绑定的所有ip
                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet.hasMoreElements(); ) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("获取IP失败");
        }
        return "";
    }

    /**
     * 把IPv4地址转换成字节数组
     */
    private byte[] getIpV4Bytes(String ipv4Address) {
        byte[] result;

        try {
            // The array has one byte per dot-separated part. getIpV4Value reads index 3, so
            // callers pass four-part addresses. If any part fails to parse, the result is four
            // zero bytes.
            String[] ipArr = ipv4Address.split("\\.");
            result = new byte[ipArr.length];

            for (int index = 0; index < ipArr.length; index++) {
                // Keeps the low 8 bits, so for example 200 is stored as the signed byte -56.
                result[index] = (byte) (Integer.parseInt(ipArr[index]) & 0xFF);
            }
        } catch (Exception e) {
            result = new byte[4];
        }

        return result;
    }

    /**
     * 获取IP地址数字
     */
    private int getIpV4Value(String ipv4Address) {
        byte[] ipByte = getIpV4Bytes(ipv4Address);
        int ipInt = ((ipByte[3] & 0xFF) | ((ipByte[2] << 8) & 0xFF00) |
                ((ipByte[1] << 16) & 0xFF0000) | ((ipByte[0] << 24) & 0xFF000000));
        return ipInt;
    }

    /**
     * 验证IPv4地址是否合法
     */
    private boolean ipV4Validate(String ipv4) {
        if (ipv4 == null) {
            return false;
        }

        // Pattern.matches requires the whole string to match, so surrounding text or spaces fail.
        return Pattern.matches(IPV4_REGEX, ipv4);
    }


    /**
     * Appends the chunks in order under the instance lock and starts a print thread if none is
     * referenced. A null list is ignored. Both branches do the same thing whatever the current
     * queue size.
     */
    public synchronized void AddPrintData(ArrayList<byte[]> printdata) {
        if (printerbytes == null)
            printerbytes = new ArrayList<>();
        if (printdata != null) {
            if (printerbytes.size() == 0) {
                printerbytes.addAll(printdata);
                if (printThead == null) {
                    printThead = new PrintThead();
                    System.out.println("测试11111");
                    printThead.start();
                }
            } else {
                printerbytes.addAll(printdata);
                if (printThead == null) {
                    printThead = new PrintThead();
                    System.out.println("测试2222222");
                    printThead.start();
                }
            }
        }
    }

    private class PrintThead extends Thread {
        @Override
        public void run() {
            System.out.println("测试：" + Thread.currentThread().getName());
            super.run();

            // The loop ends only when the thread interrupts itself. Every stop path clears
            // printThead so that a later print thread can be started.
            while (!this.isInterrupted()) {
                System.out.println("测试：" + Thread.currentThread().getName() + ":" + isconnect);
                if (isconnect) {
                    if (printerbytes.size() > 0) {
                        if (!TextUtils.isEmpty(getIp())) {
                            // If the target is no longer in the local network, pending chunks are
                            // dropped and both thread references are cleared, and no reconnect is
                            // started from here.
                            if (IsSameNet(ip)) {
                                try {
                                    // The head chunk stays in the queue until this write and flush
                                    // succeed.
                                    os.write(printerbytes.get(0));
                                    os.flush();
                                    System.out.println("测试打印正常");
                                    synchronized (KitchenPrinter.this) {
                                        printerbytes.remove(0);
                                        System.out.println("测试长度：" + printerbytes.size());
                                    }


                                } catch (Exception e) {
                                    // On a write error this thread stops and, if no connect thread
                                    // exists, starts one. That connect thread starts a new print
                                    // thread once it connects, and the unsent chunk is still at
                                    // index 0.
                                    this.interrupt();
                                    System.out.println("测试打印出错:" + e.toString());
                                    printThead = null;
                                    if (connectThread == null) {
                                        isconnect = false;
                                        connectThread = new ConnectThread();
                                        connectThread.start();
                                    }
                                }
                            } else {
                                synchronized (KitchenPrinter.this) {
                                    printerbytes.clear();
                                }
                                System.out.println("测试打印不在同一网段");
                                this.interrupt();
                                printThead = null;
                                isconnect = false;
                                connectThread = null;
                            }
                        } else {
                            System.out.println("测试打印未获取IP");
                            try {
                                // With no local IPv4 address, the thread waits 3 s and retries
                                // while keeping its data.
                                Thread.sleep(1000 * 3);
                            } catch (Exception e) {
                            }
                        }

                    } else {
                        // The queue is drained, so the socket is closed. The next AddPrintData
                        // starts a print thread that finds isconnect false and reconnects through
                        // a connect thread.
                        System.out.println("测试已打印完毕");
                        this.interrupt();
                        printThead = null;
                        isconnect = false;


                        try {
                            os.close();
                            socket.close();
                            os = null;
                            socket = null;
                        } catch (Exception e) {

                        }

                    }

                } else {
                    // The thread hands off to a connect thread, which starts a fresh print thread
                    // once the socket is open.
                    System.out.println("测试未连接");
                    this.interrupt();
                    printThead = null;
                    if (connectThread == null) {
                        isconnect = false;
                        connectThread = new ConnectThread();
                        connectThread.start();
                    }
                }
            }
        }
    }

    private class ConnectThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!this.isInterrupted()) {
                if (!isconnect) {
                    // With no local IPv4 address, the thread sleeps 3 s and retries.
                    if (!TextUtils.isEmpty(getIp())) {
                        if (ipV4Validate(ip)) {
                            if (IsSameNet(ip)) {

                                try {
                                    socket = new Socket();
                                    InetAddress addr = Inet4Address.getByName(ip);
                                    InetSocketAddress sockaddr = new InetSocketAddress(addr, 9100);
                                    // The connect call waits up to 10000 ms. On success, isconnect
                                    // is set and a print thread is started if none exists.
                                    socket.connect(sockaddr, 10000);
                                    os = socket.getOutputStream();
                                    is = socket.getInputStream();
                                    isconnect = true;
                                    if (printThead == null) {
                                        printThead = new PrintThead();
                                        System.out.println("测试7777777");
                                        printThead.start();
                                    }
                                } catch (Exception e) {
                                    System.out.println("测试连接失败等待连接:" + e.toString());
                                    // After a failed connect the thread waits 3 s before retrying.
                                    // If that sleep is interrupted, for example by ClosePrinter,
                                    // the thread tears down both threads instead.
                                    try {
                                        Thread.sleep(1000 * 3);
                                    } catch (Exception z) {
                                        System.out.println("测试出错：" + z.toString());
                                        this.interrupt();
                                        connectThread = null;
                                        isconnect = false;
                                        if (printThead != null) {
                                            printThead.interrupt();
                                            System.out.println("测试66666666");
                                            printThead = null;
                                        }
                                    }
                                }
                             } else {
                                // Here the thread gives up: it ends and stops any print thread.
                                System.out.println("测试不在同一网段不连接");
                                this.interrupt();
                                connectThread = null;
                                isconnect = false;
                                if (printThead != null) {
                                    printThead.interrupt();
                                    System.out.println("测试5555555");
                                    printThead = null;
                                }
                            }
                        } else {
                            System.out.println("测试不在非法ip不连接" + ip);
                            this.interrupt();
                            connectThread = null;
                            isconnect = false;
                            if (printThead != null) {
                                printThead.interrupt();
                                System.out.println("测试4444444");
                                printThead = null;
                            }
                        }
                    } else {
                        System.out.println("测试未获取IP等待连接");
                        try {
                            Thread.sleep(1000 * 3);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // Once connected, this thread ends and clears its own reference, leaving the
                    // printing to the print thread.
                    this.interrupt();
                    connectThread = null;
                    if (printThead == null) {
                        printThead = new PrintThead();
                        System.out.println("测试33333333");
                        printThead.start();
                    }
                }
            }
        }
    }

    /**
     * Queued chunks are not cleared, so a later AddPrintData starts printing again through a fresh
     * connection.
     */
    public void ClosePrinter() {
        isconnect = false;
        // The field is read once into a local variable so that the null check and the close act on
        // the same socket.
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (Exception e) {
            }
        }
        os = null;
        is = null;

        if (connectThread != null) {
            connectThread.interrupt();
            connectThread = null;
        }
        if (printThead != null) {
            printThead.interrupt();
            System.out.println("测试88888888");
            printThead = null;
        }
    }

    /**
     * Returns the address passed to the constructor.
     */
    public String getPrinterIp() {
        return ip;
    }
}
