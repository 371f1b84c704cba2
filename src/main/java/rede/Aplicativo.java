/*
 * Named worker thread holding a message text, a received text and a protocol frame; running it
 * only sleeps one second.
 */
package rede;

public class Aplicativo extends Thread{
	
	protected String texto, receive;
	protected Protocolo protocolo;
	
    public Aplicativo(String nome) {
    	setName(nome);
    }
	
	@Override
    public void run() {
        try {        	
            sleep(1000);
        } catch (InterruptedException e) {
            System.err.println(e.toString());
        }
    }
}
