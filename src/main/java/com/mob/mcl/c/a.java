package com.mob.mcl.c;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps one connected socket. The constructor marks it open, notifies the listener and starts a
 * daemon reader thread that turns incoming bytes into message lists. Messages whose b is at least
 * 9001 go to the listener; all others complete the pending entry in e whose stored number equals
 * their c. a(boolean) closes once and optionally schedules a j task.
 */
public class a {
	
	final Socket a_4;
	
	public SocketAddress c;
	
	public final f b_3;
	
	public final AtomicBoolean d = new AtomicBoolean(false);
	
	/**
	 * Maps pending entries to the number each waits for; weak keys let unreferenced entries drop
	 * out.
	 */
	final Map<e, Long> e = Collections.synchronizedMap(new WeakHashMap<e, Long>());
	
	/**
	 * 
	 * @param socket 已连接的Socket对象
	 * @param listener 连接事件回调
	 */
	public a(Socket socket, f listener) {
		this.a_4 = socket;
		this.b_3 = listener;
		d.getAndSet(true);
		((i) listener).a(this);
		new a_2("mlp-worker").start();
	}
	
	void a(List<g> list) {
		for(g msg : list) {
			if (b_3 != null && msg.b >= 9001) {
				((i) b_3).a(this, msg);
			}
			// 类型小于 9001 的消息按序号交给等待中的请求
			if (msg.b < 9001) {
				synchronized(e) {
					for(Map.Entry<e, Long> entry : e.entrySet()) {
						long sid = entry.getValue();
						if (sid == msg.c) {
							e call = entry.getKey();
							synchronized(call.a) {
								call.b.set(msg);
								call.a.countDown();
							}
							break;
						}
					}
				}
			}
		}
	}
	
	class a_2 extends Thread {
		
		public a_2(String name) {
			super(name);
			setDaemon(true);
		}
		
		@Override
		public void run() {
			try {
				InputStream in = a_4.getInputStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// A read shorter than the buffer ends the current burst; a full 8096-byte read
				// keeps accumulating.
				final int capacity = 8096;
				byte[] temp = new byte[capacity];
				byte[] chunk = null;
				ByteBuffer buffer;
				List<g> list;
				int from;
				int read;
				while(-1 != (read = in.read(temp))) {
					baos.write(temp, 0, read);
					if (read < capacity) { // 本次数据已读完
						from = 0;
						baos.flush();
						chunk = baos.toByteArray();
						buffer = ByteBuffer.wrap(chunk);
						// 跳过起始字节 1 之前的数据
						while(buffer.hasRemaining()) {
							byte b = buffer.get();
							if (b == 1) {
								break;
							}
							++from;
						}
						((Buffer) buffer).position(from);
						list = g.a(buffer);
						baos.reset();
						for(g msg : list) {
							// Advances past each parsed message including its 17-byte header. For
							// example, a start byte at 3 and one message with a of 10 gives 30, so
							// bytes from index 30 on are kept for the next read.
							from += msg.a + 17;
						}
						a(list);
						if ((chunk.length - from) > 0) { // 把没处理完的数据包重新加入到缓冲
							baos.write(chunk, from, (chunk.length - from));
						}
					}
				}
				a(true);
			} catch (Throwable t) {
				((i) b_3).a(a.this, t);
				a(true);
			}
		}
		
	}
	
	public void a(boolean z) {
		// Only the first caller flips d from true to false and runs the close.
		if (!d.getAndSet(false)) {
			return;
		}
		try {
			a_4.close();
			com.mob.mcl.d.b.a().a("sc " + z);
			if (z) {
				com.mob.mcl.b.a.e.execute(new j((i) b_3));
			}
		} catch (Throwable t) {
			// 关闭过程中的异常忽略
		}
		d.getAndSet(false);
		e.clear();
	}
	
}
