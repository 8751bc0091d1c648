package com.xc.gfyyt;

import static org.junit.Assert.assertEquals;

import com.xc.gfyyt.utils.Crc16;

import org.junit.Test;

public class Crc16Test {
	@Test
	public void checksumPicksTheImageHost() {
		// CRC-16 with the 0xA001 tables, high byte first: the standard check value 0x4B37 swapped
		assertEquals(0x374B, Crc16.crc16("123456789"));
		assertEquals(0xFFFF, Crc16.crc16(""));
	}
}
