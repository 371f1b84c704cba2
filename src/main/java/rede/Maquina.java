/*
 * Machine thread that owns two application threads named 1 and 2 and an empty protocol frame;
 * running it starts both applications and then sleeps five seconds. Its checksum uses the same
 * index-weighted sum modulo 8 as the bus, applied to the frame's fields joined as text.
 */
package rede;

public class Maquina extends Thread implements Runnable{
	
	private Aplicativo a;
	private Aplicativo b;
	
	public Protocolo protocolo;
	
	public Maquina(String nome) {
		setName(nome);
		
		a = new Aplicativo("1");
		b = new Aplicativo("2");		
		protocolo = new Protocolo();
	}
	
	public Byte calculaCRC() {
		
		// Every Byte field and tamQuadro must be set first, for example through setProtocolo,
		// because toString is called on each one.
		String text = protocolo.preambulo.toString() + protocolo.endOrigem.toString() + protocolo.endDestino.toString() + protocolo.quadro.toString()
						+ protocolo.numAplicativo.toString() + Integer.toBinaryString(protocolo.tamQuadro) + protocolo.msg;
		
		
		Integer calc = 0;
		
		for(int i = 0; i < text.length(); i++) {
			calc = calc + i * text.charAt(i);
		}
		
		calc = calc % 8;
		Byte crc = new Byte(Integer.toBinaryString(calc));
		
		return crc;
	}
	
	@Override
    public void run() {
        try {
        	a.start();
        	b.start();
            sleep(5000);
        } catch (InterruptedException e) {
            System.err.println(e.toString());
        }
    }	
}
