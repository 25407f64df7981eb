package com.mob.mcl.c;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends requests over connection a. Each request is registered as pending before it is written, so
 * the reader thread can match the reply by number.
 */
public class h {
	
	final AtomicLong c = new AtomicLong();
	
	final f b;
	
	a a;
	
	public h(f listener) {
		this.b = listener;
	}
	
	public e a(g request) {
		// A zero c gets the next counter value, starting at 1.
		if (request.c == 0L) {
			request.c = c.incrementAndGet();
		}
		a connection = a;
		e call = new e();
		synchronized(connection.e) {
			connection.e.put(call, request.c);
		}
		try {
			OutputStream out = connection.a_4.getOutputStream();
			// 17 字节包头：起始字节、长度、类型、序号
			ByteBuffer buffer = ByteBuffer.allocate(request.a + 17);
			buffer.put((byte) 1);
			buffer.putInt(request.a);
			buffer.putInt(request.b);
			buffer.putLong(request.c);
			String body = request.d;
			if (body != null) {
				buffer.put(body.getBytes(Charset.forName("UTF-8")));
			}
			out.write(buffer.array());
			out.flush();
		} catch (Throwable t) {
			((i) connection.b_3).a(connection, t);
			call = null;
		}
		return call;
	}
	
}
