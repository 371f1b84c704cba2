/*
 * Checks the Huffman priority queue and the CRC of a frame directly, without opening a window.
 */
package rede;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RegrasTest {

	@Test
	public void filaEmOrdemDeFrequencia() {
		FilaDePrioridade fila = new FilaDePrioridade("b*a*cc*");
		assertEquals(4, fila.getSize());
		String ordem = "";
		while (fila.getSize() > 0) {
			NodoHuffman n = fila.extractMin();
			ordem += n.valor + n.frequencia;
		}
		// Counts are a1, b1, c2 and *3; among equal counts a comes out before b.
		assertEquals("a1b1c2*3", ordem);
		assertNull(fila.getMenor());
	}

	@Test
	public void crcDoQuadro() {
		Maquina m = new Maquina("Maquina 1");
		m.protocolo.setProtocolo((byte) 0, (byte) 101, (byte) 1, (byte) 1, (byte) 0, 4, null, "0110");
		m.protocolo.CRC = m.calculaCRC();
		String bits = m.protocolo.ByteString();
		// tam is the number of bits before the CRC's own text, where confereCRC stops.
		int tam = bits.length() - m.protocolo.CRC.toString().length();
		Barramento b = new Barramento();
		assertEquals(m.protocolo.CRC, b.confereCRC(bits, tam));
		// Forcing the second bit to '1' must give a different CRC.
		assertNotEquals(m.protocolo.CRC, b.confereCRC(bits.charAt(0) + "1" + bits.substring(2), tam));
	}
}
