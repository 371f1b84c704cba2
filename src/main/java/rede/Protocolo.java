/*
 * Frame of a network message: origin and destination addresses, preamble, frame number,
 * application number, length, checksum and payload. The full constructor and setProtocolo assign
 * all eight fields the same way; the no-argument constructor leaves them null.
 */
package rede;

public class Protocolo {
	
	protected Byte endOrigem;
	protected Byte endDestino;
	protected Byte preambulo;
	protected Byte quadro;
	protected Byte numAplicativo;
	protected Integer tamQuadro;
	protected Byte CRC;
	protected String msg;
	
	public Protocolo() {
		
	}
	
	public Protocolo(Byte endOrigem, Byte endDestino, Byte preambulo, 
					Byte quadro, Byte numAplicativo, Integer tamQuadro,
					Byte crc, String msg) {
		this.endOrigem = endOrigem;
		this.endDestino = endDestino;
		this.preambulo = preambulo;
		this.quadro = quadro;
		this.numAplicativo = numAplicativo;
		this.tamQuadro = tamQuadro;
		this.CRC = crc;
		this.msg = msg;		
	}
	
	public void setProtocolo(Byte endOrigem, Byte endDestino, Byte preambulo, 
			Byte quadro, Byte numAplicativo, Integer tamQuadro,
			Byte crc, String msg) {
		this.endOrigem = endOrigem;
		this.endDestino = endDestino;
		this.preambulo = preambulo;
		this.quadro = quadro;
		this.numAplicativo = numAplicativo;
		this.tamQuadro = tamQuadro;
		this.CRC = crc;
		this.msg = msg;		
	}	
	
	/**
	 * Joins the fields in frame order with the checksum last; each Byte prints in decimal and the
	 * length in binary, so every Byte field and tamQuadro must be non-null or this throws.
	 */
	public String ByteString(){
		String protText = preambulo.toString() + endOrigem.toString() 
				 + endDestino.toString() + quadro.toString() 
				 + numAplicativo.toString() +	 Integer.toBinaryString(tamQuadro) + msg
				 + CRC.toString();
		
		return protText;
	}
	
}
