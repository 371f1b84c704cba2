/*
 * Shows an "about" window: main builds the frame on the Swing event thread, sets its title and
 * icon, centres it and makes it visible. The constructor lays out an image label on the left and a
 * read-only, transparent text pane in the centre.
 */
package rede;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class Sobre extends JFrame {
	private JLabel CamadaImagem;
	private JTextPane Texto;
	
	
	public static void main(String[] args) {
		// Swing components should be created on the event dispatch thread, so creation is queued
		// with invokeLater.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Sobre inst = new Sobre();
				inst.setTitle("Sobre");
				inst.setIconImage(new ImageIcon("C:/Java/Rede/src/rede/icon_computador.gif").getImage());
				// A null reference centres the window on the screen; this works because the
				// constructor has already sized the frame.
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}
	
	public Sobre() {
		super();
		initGUI();
	}
	
	private void initGUI() {
		try {
			// Closing releases only this window instead of ending the whole program.
			this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			this.setResizable(false);
			ImageIcon img = new ImageIcon("C:/Java/Rede/src/rede/imagem_redes.jpg");
		
			CamadaImagem = new JLabel(img);
			getContentPane().add(CamadaImagem, BorderLayout.WEST);
			CamadaImagem.setPreferredSize(new Dimension(257, 266));
						
			// Torna a Camada para Mensagens em uso
			Texto = new JTextPane();
			getContentPane().add(Texto, BorderLayout.CENTER);
			Texto.setText("\n      ::COMUNICAÇÃO DE REDE::\n\n Software Desenvolvido por: \n\n Pedro Almeida Souza \n\n Todos os Direitos reservados ®");
			Texto.setOpaque(false);
			Texto.setPreferredSize(new Dimension(195, 186));
			Texto.setEditable(false);
			pack();
			// Called after pack, this replaces the packed size with a fixed 474 by 220 frame.
			this.setSize(474, 220);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
