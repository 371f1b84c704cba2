/*
 * Bus thread that holds a protocol frame, returns the frame's destination address, and computes a
 * small checksum over a text.
 */
package rede;

public class Barramento extends Thread{
	
	protected Protocolo protocolo;
	
	public Barramento(){
		
	}
	
	@Override
    public void run() {
        
    }	
	
	public Byte Send(){
		return protocolo.endDestino;
	}
	
		
	/**
	 * tam must not exceed text.length(), or charAt throws; each character is weighted by its index
	 * before summing.
	 */
	public Byte confereCRC(String text, int tam) {
		
		int i;
		Integer calc = 0;
		
		for(i = 0; i < tam; i++) {
			calc = calc + i * text.charAt(i);
		}
		
		calc = calc % 8;
		// The remainder (0 to 7) is written in binary and parsed as decimal, so a remainder of 5
		// gives the Byte 101.
		Byte crc = new Byte(Integer.toBinaryString(calc));
		
		return crc;
	}
	
	
}
