/*
 * Checks the output of one MockMvc request to /demo on a DemoControler that extends BaseControler.
 * System.out is captured around the request, and the captured text must be exactly a blank line
 * followed by "handler". DemoControler prints only "handler", so the blank line must come from
 * elsewhere before the handler runs.
 */
package com.cyrovan.controler;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

public class BaseControlerTest {
	@Controller
	public static class DemoControler extends BaseControler {
		@RequestMapping("/demo")
		@ResponseBody
		public String demo() {
			System.out.println("handler");
			return "";
		}
	}

	@Test
	public void initRunsBeforeEachHandler() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Autoflush is on, so each println reaches the buffer before out.toString() reads it.
		System.setOut(new PrintStream(out, true));
		try {
			MockMvcBuilders.standaloneSetup(new DemoControler()).build().perform(get("/demo"));
		} finally {
			// Restoring System.out in finally keeps the console working for later tests even if
			// the request throws.
			System.setOut(old);
		}
		String n = System.lineSeparator();
		// On a system with "\n" as the separator, the expected text is "\nhandler\n".
		assertEquals(n + "handler" + n, out.toString());
	}
}
